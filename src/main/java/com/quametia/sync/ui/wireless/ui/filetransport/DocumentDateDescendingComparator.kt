/*
 * Orders media-store documents newest first by their dateModified values.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import com.quametia.sync.ui.wireless.utils.MediaStoreDocument

internal class DocumentDateDescendingComparator : Comparator<MediaStoreDocument> {
    override fun compare(left: MediaStoreDocument, right: MediaStoreDocument): Int {
        // Swapping right and left reverses the order: dates 5 and 9 give compareValues(9, 5) > 0,
        // so 9 sorts first.
        return compareValues(right.dateModified, left.dateModified)
    }
}
