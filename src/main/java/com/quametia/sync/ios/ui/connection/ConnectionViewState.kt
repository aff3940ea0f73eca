/*
 * Lists the connection outcomes a screen reacts to, as a closed set.
 */
package com.quametia.sync.ios.ui.connection

import com.quametia.sync.ios.data.TransferMetadata

sealed class ConnectionViewState {

    data class OnConnectionError(val error: String) : ConnectionViewState()
    data class OnMetadataReceived(val transferData: TransferMetadata) : ConnectionViewState()
    /**
     * Carries no data, so one shared instance serves every emission.
     */
    object OnConnected : ConnectionViewState()
}
