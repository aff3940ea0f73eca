/*
 * A kotlinx-serializable record of a category's name, file count and size.
 */
package com.quametia.sync.ios.data

import kotlinx.serialization.Serializable

@Serializable
data class TransferCategory(
    val name: String,
    val fileAmount: Int,
    val size: Long
)
