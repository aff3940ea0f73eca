package com.quametia.sync.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * hh is the 12-hour clock with no AM/PM marker, so 14:05:09 formats as 02.05.09.
 */
const val ChatPDFDateFormat = "dd-MM-yy__hh.mm.ss"

fun getChatPDFDateFormat(): String {
    // Locale.ENGLISH keeps the output in ASCII digits whatever the device locale.
    val dateFormat = SimpleDateFormat(ChatPDFDateFormat, Locale.ENGLISH)
    return dateFormat.format(Date(System.currentTimeMillis()))
}
