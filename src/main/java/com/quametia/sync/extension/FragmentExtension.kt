/*
 * Thin Fragment helpers for toasts, the soft keyboard, ViewModels and view bindings. The keyboard
 * helpers get the host activity's window and pass it to the top-level hideKeyboard(window, view),
 * so they return false when the fragment has no activity.
 */
@file:JvmName("FragmentExtension")

package com.quametia.sync.extension

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import kotlin.LazyThreadSafetyMode

/**
 * Show Toast
 */
fun Fragment.showToast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

/**
 * Show long Toast
 */
fun Fragment.showLongToast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
}

/**
 * Hide keyboard
 */

fun Fragment.hideKeyboard(): Boolean {
    // The focused view may be null, in which case the delegate returns false.
    val window = activity?.window ?: return false
    return hideKeyboard(
        window = window,
        view = window.currentFocus
    )
}

fun Fragment.hideKeyboard(view: View): Boolean {
    val window = activity?.window ?: return false
    return hideKeyboard(window, view)
}

fun Fragment.focusKeyboard(editText: AppCompatEditText) {
    editText.requestFocus()
    // Moves the cursor to the end, e.g. text "abc" gives selection 3.
    editText.setSelection(editText.text.toString().length)
    showKeyboard(editText)
}

@Suppress("deprecation")
fun Fragment.showKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
}

inline fun <reified T : ViewModel> Fragment.getViewModelFromFactory(vmFactory: ViewModelProvider.Factory): T {
    // Scoped to this fragment: a ViewModel of type T already stored there is returned, and the
    // factory only builds it the first time.
    return ViewModelProvider(this, vmFactory)[T::class.java]
}

fun <T : ViewBinding> Fragment.viewBinding(bindingInflater: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        bindingInflater.invoke(layoutInflater)
    }

fun findTopFragment(fragmentManager: FragmentManager, fragmentContainerId: Int): Fragment? {
    return fragmentManager.findFragmentById(fragmentContainerId)
}
