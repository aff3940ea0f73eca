/*
 * Comparator for sorting MediaStoreVideo items, usable with sortedWith or sort calls.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import com.almero.tuiutils.mediastore.MediaStoreVideo

// Orders videos newest first by modification date.
class VideoDateModifiedDescComparator : Comparator<MediaStoreVideo> {
    override fun compare(first: MediaStoreVideo, second: MediaStoreVideo): Int {
        // Swapped arguments reverse natural order: first=200, second=100 gives compareValues(100,
        // 200) < 0, so 200 sorts first.
        return compareValues(second.dateModified, first.dateModified)
    }

}
