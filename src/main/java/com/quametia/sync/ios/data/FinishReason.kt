/*
 * Four finish reasons: SUCCESS, ERROR, CANCEL and UNKNOWN.
 */
package com.quametia.sync.ios.data

enum class FinishReason {
    SUCCESS, ERROR, CANCEL, UNKNOWN
}
