/*
 * Formats byte counts in 1024-based units with one decimal, stopping at TB, so 1536 becomes "1.5
 * KB" (the separator follows the default locale).
 */
package com.quametia.sync.ios

object Utils {
    fun formatSize(bytes: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = bytes.toDouble()
        var unitIndex = 0

        while (value >= 1024 && unitIndex < units.size - 1) {
            value /= 1024
            unitIndex++
        }

        return String.format("%.1f %s", value, units[unitIndex])
    }
}
