/*
 * Applies an activity class's SystemBarStyle annotation to that activity's window. init registers
 * lifecycle callbacks on the application; on each activity creation the class annotation is read
 * by reflection and, when present, apply sets the status and navigation bar colours and icon
 * appearance. Activities created before init runs are not styled.
 */
package com.almero.tuiutils.systembar

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.WindowCompat
import com.almero.tuiutils.systembar.annotation.SystemBarStyle

object AutoApplySystemBarAnnotation {

    /**
     * Styles the bars of every activity of [application] that carries [SystemBarStyle], as it is
     * created.
     */
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // An activity whose class has no SystemBarStyle annotation is left untouched.
                activity.javaClass.getAnnotation(SystemBarStyle::class.java)?.let { apply(activity, it) }
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun apply(activity: Activity, style: SystemBarStyle) {
        val window = activity.window
        // Only the value 1 means light: for example, statusBarThemeStyle 1 gives a white status
        // bar with dark icons, while 0 or 2 gives a black bar with light icons.
        val lightStatusBar = style.statusBarThemeStyle == 1
        val lightNavigationBar = style.navigationBarThemeStyle == 1
        // The flag lets the window draw the bar backgrounds, without which the colours set below
        // would not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = if (lightStatusBar) Color.WHITE else Color.BLACK
        window.navigationBarColor = if (lightNavigationBar) Color.WHITE else Color.BLACK
        WindowCompat.getInsetsController(window, window.decorView).run {
            isAppearanceLightStatusBars = lightStatusBar
            isAppearanceLightNavigationBars = lightNavigationBar
        }
    }
}
