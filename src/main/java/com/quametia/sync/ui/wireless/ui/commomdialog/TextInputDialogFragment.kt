package com.quametia.sync.ui.wireless.ui.commomdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.quametia.sync.databinding.TextInputDialogBinding

/**
 * Asks for one line of text (text_input_dialog): OK hands the text to callback, Cancel cancels.
 */
class TextInputDialog(
    private val hintText: String,
    private val callback: DialogCancelableResultCallback<String>,
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TextInputDialogBinding.inflate(inflater, container, false)
        binding.textEt.hint = hintText
        binding.okBt.setOnClickListener {
            callback.onResult(binding.textEt.text?.toString() ?: "")
            dismissAllowingStateLoss()
        }
        binding.cancelBt.setOnClickListener {
            callback.onCancel()
            dismissAllowingStateLoss()
        }
        isCancelable = false
        return binding.root
    }
}
