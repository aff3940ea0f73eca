/*
 * Pairs each view type with a fixed integer id, numbered one through five.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

enum class ViewTypeEnum(val id: Int) {
    SENDER(1),
    RECEIVER(2),
    PROGRESS(3),
    SUCCESS(4),
    ERROR(5)
}
