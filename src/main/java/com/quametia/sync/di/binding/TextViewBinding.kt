/*
 * Lets layouts show an ISO date-time string in a TextView as day-month-year, using
 * getDisplayDateTime.
 */
package com.quametia.sync.di.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.quametia.sync.extension.getDisplayDateTime
import kotlin.jvm.JvmStatic

object TextViewBinding {

    @BindingAdapter("setDDMMYYYYFormattedDate")
    @JvmStatic
    fun setDDMMYYYYFormattedDate(textView: TextView, originalDate: String) {
        textView.text = getDisplayDateTime(originalDate)
    }
}
