/*
 * Names the three media kinds: audio, video and image.
 */
package com.quametia.sync.ui.wireless.utils

enum class MediaType { Audio, Video, Image }
