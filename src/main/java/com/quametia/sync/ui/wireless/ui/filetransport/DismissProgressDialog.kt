/*
 * Closes the activity's progressDialog through a one-line extension on FileTransportActivity.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

fun FileTransportActivity.dismissProgressDialog() = progressDialog.dismiss()
