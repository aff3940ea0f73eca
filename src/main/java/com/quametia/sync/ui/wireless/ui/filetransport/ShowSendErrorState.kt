/*
 * Puts the transport view into the ERROR view type, the same as showErrorState.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

internal fun FileTransportActivity.showSendErrorState() {
    updateTransportView(ViewTypeEnum.ERROR)
}
