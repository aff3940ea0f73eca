/*
 * Passing second before first to compareValues puts larger dateModified values first; equal dates
 * compare as zero.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import com.almero.tuiutils.mediastore.MediaStoreAudio

class AudioSenderFileComparator : Comparator<MediaStoreAudio> {

    // Most recently modified audio first
    override fun compare(first: MediaStoreAudio, second: MediaStoreAudio): Int = compareValues(second.dateModified, first.dateModified)
}
