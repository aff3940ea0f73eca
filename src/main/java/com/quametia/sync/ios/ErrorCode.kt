/*
 * Serializable reasons a transfer request failed, sent back to the client.
 */
package com.quametia.sync.ios

import kotlinx.serialization.Serializable

@Serializable
enum class ErrorCode {
    INVALID_FORMAT,
    TRANSFER_CANCELED_BY_USER,
    UNKNOWN,
    TIMEOUT,
    USER_REJECTED,
}
