/*
 * Immutable data for one intro page, including texts, image resource and next-button visibility.
 */
package com.quametia.sync.ui.intro

import java.io.Serializable

data class IntroBean(
    val title: String,
    val desc: String,
    val hint: String,
    val image: Int,
    val btnNextVisible: Boolean
) : Serializable
