package com.quametia.sync.extension

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * HH is the 24-hour clock, so 14:05:09 formats as 14.05.09.
 */
const val ChatPDFDateFormat = "dd-MM-yy__HH.mm.ss"

fun getChatPDFDateFormat(): String {
    // Locale.ENGLISH keeps the output in ASCII digits whatever the device locale.
    val dateFormat = SimpleDateFormat(ChatPDFDateFormat, Locale.ENGLISH)
    return dateFormat.format(Date(System.currentTimeMillis()))
}

/**
 * Shows an ISO date-time such as 2024-05-01T10:15:30 as 01-05-2024; text in another form is shown
 * as it is.
 */
fun getDisplayDateTime(originalDate: String): String {
    return try {
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(originalDate)
        SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(date!!)
    } catch (e: ParseException) {
        originalDate
    }
}
