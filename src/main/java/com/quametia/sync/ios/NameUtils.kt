package com.quametia.sync.ios

object NameUtils {
    /**
     * Keeps English letters, digits, spaces, dots, dashes and underscores, so the result can be
     * used as a file name.
     */
    fun removeNonEnglishSpecialChars(name: String): String =
        name.replace(Regex("[^A-Za-z0-9 ._-]"), "")
}
