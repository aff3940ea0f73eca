/*
 * Window-level keyboard hiding, a toast with a custom layout, editor-action listeners and two
 * numeric helpers. The keyboard and toast functions each have a thin Activity overload that
 * forwards the activity's window and focus, or the activity itself.
 */
@file:JvmName("UiExtension")

package com.quametia.sync.extension

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import com.quametia.sync.databinding.ToastLayoutBinding
import java.util.Random

fun hideKeyboard(window: Window, view: View?): Boolean {
    return view?.let {
        // Returns false when no view is given or the input method service is unavailable;
        // otherwise it returns the result of the hide request for the view's window token.
        val imm = window.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(it.windowToken, 0) ?: false
    } ?: false
}

fun hideKeyboard(activity: Activity): Boolean = hideKeyboard(activity.window, activity.currentFocus)

/**
 * Shows message in the app's own toast layout (toast_layout, with its icon).
 */
fun showErrorToast(context: Context, message: String) {
    val toastBinding = ToastLayoutBinding.inflate(LayoutInflater.from(context))
    toastBinding.toastText.text = message
    Toast(context).apply {
        duration = Toast.LENGTH_SHORT
        // Placed at the bottom centre, 100 pixels up from the bottom edge.
        setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 100)
        @Suppress("DEPRECATION")
        view = toastBinding.root
    }.show()
}

fun Activity.showErrorToast(message: String) = showErrorToast(this, message)


fun EditText.onKeyboardDoneClick(callback: () -> Unit) {
    // Replaces any earlier editor-action listener, so using this with onKeyboardSearchClick on one
    // EditText keeps only the last one set.
    this.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) callback()

        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the callback.
        false
    }
}

fun EditText.onKeyboardSearchClick(callback: () -> Unit) {
    this.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) callback()

        false
    }
}

fun greatestCommonFactor(width: Int, height: Int): Float {
    // Euclid's algorithm: (1920, 1080) → (1080, 840) → (840, 240) → (240, 120) → (120, 0), giving
    // 120.
    return if (height == 0) width.toFloat() else greatestCommonFactor(height, width % height)
}

// Random factor in the range [1.25, 1.29)
fun getResolutionFactor(): Float {
    return (Random().nextFloat() * (1.29 - 1.25) + 1.25).toFloat()
}
