package com.quametia.sync.ios

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * One line of a Passwords upload: the logins of one record.
 */
@Serializable
data class PasswordRecord(val logins: List<Login>) {

    /**
     * Saved as its JSON text, one file per login.
     */
    @Serializable
    data class Login(var title: String? = null, var content: String? = null) {
        override fun toString(): String = Json.encodeToString(this)
    }
}
