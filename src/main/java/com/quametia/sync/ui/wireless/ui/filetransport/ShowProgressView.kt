/*
 * Switches the transport screen to its progress state through updateTransportView.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

fun FileTransportActivity.showProgressView() = updateTransportView(ViewTypeEnum.PROGRESS)
