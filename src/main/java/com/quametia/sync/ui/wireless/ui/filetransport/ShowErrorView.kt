/*
 * Switches the transport screen to its error state through updateTransportView.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

fun FileTransportActivity.showErrorView() = updateTransportView(ViewTypeEnum.ERROR)
