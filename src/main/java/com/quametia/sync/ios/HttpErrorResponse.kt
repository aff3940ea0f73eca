package com.quametia.sync.ios

import kotlinx.serialization.Serializable

/**
 * Contract defining the error response from the Android data transfer server
 * to the iOS client if the request can't be processed due to some error
 */
@Serializable
data class HttpErrorResponse(val errorCode: ErrorCode, val message: String? = null)
