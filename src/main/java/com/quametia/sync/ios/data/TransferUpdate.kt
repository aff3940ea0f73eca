/*
 * Sealed set of transfer events, so a when over TransferUpdate can handle every case exhaustively.
 */
package com.quametia.sync.ios.data

sealed class TransferUpdate {
    data class OnUpdate(
        val name: String,
        val currentFileProgressPercentage: Long,
        val totalProgressPercentage: Float,
        val totalFilesCount: Int,
        val filesCountProgress: Int,
    ) : TransferUpdate()
    data class OnError(val error: String) : TransferUpdate()
    data class OnFinish(val reason: FinishReason) : TransferUpdate()
    /**
     * Carries a callback along with the metadata; whoever receives this event answers through
     * onAction with a Boolean.
     */
    data class OnMetadata(
        val metadata: TransferMetadata,
        val onAction: (Boolean) -> Unit,
    ) : TransferUpdate()
    object OnConnect : TransferUpdate()
}
