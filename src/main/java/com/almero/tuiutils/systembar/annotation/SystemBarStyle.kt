package com.almero.tuiutils.systembar.annotation

/**
 * The system bars of the annotated activity, applied when it is created once
 * AutoApplySystemBarAnnotation.init has run. A style is 1 for a light bar with dark icons, any
 * other value for a dark bar with light icons.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SystemBarStyle(
    val statusBarThemeStyle: Int,
    val navigationBarThemeStyle: Int
)
