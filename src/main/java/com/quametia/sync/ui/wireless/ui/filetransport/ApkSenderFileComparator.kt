/*
 * Swapped compareValues arguments put later timestamps first; missing files report zero and sort
 * last.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import java.io.File

class ApkSenderFileComparator : Comparator<File> {

    // Newest files first
    override fun compare(first: File, second: File): Int = compareValues(second.lastModified(), first.lastModified())
}
