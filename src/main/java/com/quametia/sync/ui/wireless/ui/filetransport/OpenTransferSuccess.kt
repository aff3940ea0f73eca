/*
 * Replaces this activity with the transfer success screen by starting it and then finishing the
 * current one.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import com.quametia.sync.ui.wireless.ui.transferSuccess.TransferSuccessActivity

internal fun FileTransportActivity.openTransferSuccess() {
    val intent = TransferSuccessActivity.getIntent(this)
    startActivity(intent)
    finish()
}
