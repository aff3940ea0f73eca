package com.quametia.sync.ios.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TransferMetadata(
    val transactionId: Long,
    val senderName: String,
    val transferredCategories: List<TransferCategory>,
    val totalSize: Long
) {
    // Derived from the categories; not part of the serialized form.
    @Transient
    var totalFilesCount: Int = calculateTotalFiles()

    /**
     * Sums fileAmount, e.g. 3 and 5 files give 8, and an empty list gives 0.
     */
    private fun calculateTotalFiles(): Int = transferredCategories.sumOf { it.fileAmount }
}
