/*
 * Wraps a SharedPreferences instance with typed properties and flag methods, one per
 * PreferenceConstant key. Every write except clear() goes through apply(), so it updates memory at
 * once and reaches disk in the background.
 */
package com.quametia.sync.data.repository

import android.content.SharedPreferences
import com.quametia.sync.constants.PreferenceConstant

class PreferenceHelper(
    private val sharedPreferences: SharedPreferences
) {
    /**
     * Reads back as an empty string when never stored; assigning null removes the key.
     */
    var authToken: String?
        get() = sharedPreferences.getString(PreferenceConstant.AUTH_TOKEN, "")
        set(token) {
            sharedPreferences.edit()
                .putString(PreferenceConstant.AUTH_TOKEN, token)
                .apply()
        }

    var isSender: Boolean
        get() = sharedPreferences.getBoolean(PreferenceConstant.IS_SENDER, true)
        set(isSender) {
            sharedPreferences.edit()
                .putBoolean(PreferenceConstant.IS_SENDER, isSender)
                .apply()
        }

    var isWireless: Boolean
        get() = sharedPreferences.getBoolean(PreferenceConstant.IS_WIRELESS, true)
        set(isWireless) {
            sharedPreferences.edit()
                .putBoolean(PreferenceConstant.IS_WIRELESS, isWireless)
                .apply()
        }

    /**
     * A missing key yields "", and whitespace-only tokens also count as logged out; the elvis only
     * guards a null return.
     */
    fun isUserLoggedIn(): Boolean = sharedPreferences.getString(PreferenceConstant.AUTH_TOKEN, "")?.isNotBlank() ?: false

    /**
     * commit() wipes every key synchronously first, then FIRST_TIME is written as false, so after
     * a clear the app is not treated as freshly installed; swapping the two steps would erase that
     * flag.
     */
    fun clear() {
        sharedPreferences.edit().clear().commit()
        sharedPreferences.edit().putBoolean(PreferenceConstant.FIRST_TIME, false).apply()
    }

    /**
     * True until setFirstTimeDone() or clear() runs.
     */
    fun isFirstTime(): Boolean = sharedPreferences.getBoolean(PreferenceConstant.FIRST_TIME, true)

    fun setFirstTimeDone() {
        sharedPreferences.edit()
            .putBoolean(PreferenceConstant.FIRST_TIME, false)
            .apply()
    }

    fun isIntroScreenDone(): Boolean = sharedPreferences.getBoolean(PreferenceConstant.INTRO_SCREEN, false)

    fun setIntroScreenDone() {
        sharedPreferences.edit()
            .putBoolean(PreferenceConstant.INTRO_SCREEN, true)
            .apply()
    }

    fun isPermissionGranted(): Boolean = sharedPreferences.getBoolean(PreferenceConstant.PERMISSION_GRANTED, false)

    fun setPermissionGranted() {
        sharedPreferences.edit()
            .putBoolean(PreferenceConstant.PERMISSION_GRANTED, true)
            .apply()
    }

    fun isContactMigrationDone(): Boolean = sharedPreferences.getBoolean(PreferenceConstant.CONTACT_MIGRATION_DONE, false)

    /**
     * Unlike the other flag setters, this takes a value, so the migration flag can be reset to
     * false.
     */
    fun setContactMigrationDone(value: Boolean) {
        sharedPreferences.edit()
            .putBoolean(PreferenceConstant.CONTACT_MIGRATION_DONE, value)
            .apply()
    }

    var FCMToken: String?
        get() = sharedPreferences.getString(PreferenceConstant.FCM_TOKEN, "")
        set(token) {
            sharedPreferences.edit()
                .putString(PreferenceConstant.FCM_TOKEN, token)
                .apply()
        }
}
