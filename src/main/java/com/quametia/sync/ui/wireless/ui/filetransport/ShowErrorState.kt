/*
 * Switches the transport view to its ERROR view type.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

internal fun FileTransportActivity.showErrorState() {
    updateTransportView(ViewTypeEnum.ERROR)
}
