/*
 * Wraps an untitled, non-cancelable Dialog showing the progress layout, and show optionally swaps
 * its message text before displaying it.
 */
package com.quametia.sync.base

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView
import com.quametia.sync.R

class LoadingDialog(context: Context) {
    private val dialog: Dialog = Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.progress_layout)
        setCancelable(false)
    }

    fun show(message: String? = null) {
        // A null message keeps whatever text the layout or an earlier show call left.
        message?.run {
            dialog.findViewById<TextView>(R.id.message_tv).text = this
        }
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
