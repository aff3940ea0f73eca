/*
 * Pairs a message text with a Long sendTime for SendMsgReqJsonAdapter.
 */
package com.quametia.sync.ui.wireless.transferproto.fileexplore.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendMsgReq(
    val sendTime: Long,
    val msg: String
)
