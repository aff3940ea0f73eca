/*
 * Gives the rest of the app one injected, shared object for reading and writing stored flags and
 * tokens. Every member forwards straight to PreferenceHelper, which does the storage, so the
 * defaults and persistence rules come from there.
 */
package com.quametia.sync.data.repository

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Single access point for the values kept in shared preferences.
 */
@Singleton
class DataProviderImp
@Inject
constructor(
    private val preferenceHelper: PreferenceHelper
) {
    var authToken: String?
        get() = preferenceHelper.authToken
        set(authToken) {
            preferenceHelper.authToken = authToken
        }

    // True only when the stored auth token is non-blank, so blanking authToken logs the user out.
    fun isUserLoggedIn(): Boolean = preferenceHelper.isUserLoggedIn()

    fun isFirstTime(): Boolean = preferenceHelper.isFirstTime()

    fun setFirstTimeDone() {
        preferenceHelper.setFirstTimeDone()
    }

    fun isIntroScreenDone(): Boolean = preferenceHelper.isIntroScreenDone()

    fun setIntroScreenDone() {
        preferenceHelper.setIntroScreenDone()
    }

    fun isPermissionGranted(): Boolean = preferenceHelper.isPermissionGranted()

    fun setPermissionGranted() {
        preferenceHelper.setPermissionGranted()
    }

    // Defaults to true when never set, as does isWireless.
    fun isSender(): Boolean = preferenceHelper.isSender

    fun setSender(isSender: Boolean) {
        // Logs each change before saving it.
        Log.d("DataProvider", "isSender: $isSender")
        preferenceHelper.isSender = isSender
    }

    fun isWireless(): Boolean = preferenceHelper.isWireless

    fun setWireless(isWireless: Boolean) {
        preferenceHelper.isWireless = isWireless
    }

    var FCMToken: String?
        get() = preferenceHelper.FCMToken
        set(FcmToken) {
            preferenceHelper.FCMToken = FcmToken
        }
}
