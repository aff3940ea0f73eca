/*
 * Carries one user's profile and login fields; every field has a default, -1 for numbers and empty
 * text for strings, and Serializable lets instances go through Java serialization.
 */
package com.quametia.sync.data.model

import java.io.Serializable

data class UserBean(
    val active: Int = -1,
    val address: String = "",
    val contact_number: String = "",
    val created_at: String = "",
    val created_by: Int = -1,
    val dob: String = "",
    val email: String = "",
    val email_verified_at: String = "",
    val gender: String = "",
    val id: Int = -1,
    val image: String = "",
    val islogin: Int = -1,
    val name: String = "",
    val token: String = "",
    val updated_at: String = ""
): Serializable
