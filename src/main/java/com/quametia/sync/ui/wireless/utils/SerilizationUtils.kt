/*
 * Serializes any object to JSON, or parses a string into T, with the application's shared Moshi;
 * failures print their stack trace and return null.
 */
package com.quametia.sync.ui.wireless.utils

import com.quametia.sync.base.baseapp.BaseApplication

inline fun <reified T : Any> T.toJson() = runCatching {
	BaseApplication.defaultMoshi.adapter(T::class.java).toJson(this)
}.onFailure { it.printStackTrace() }.getOrNull()

inline fun <reified T : Any> String.fromJson() = runCatching {
	BaseApplication.defaultMoshi.adapter(T::class.java).fromJson(this)
}.onFailure { it.printStackTrace() }.getOrNull()
