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

    var isSender: Boolean
        get() = preferenceHelper.isSender
        set(isSender) {
            Log.d("DataProvider", "isSender: $isSender")
            preferenceHelper.isSender = isSender
        }

    var isWireless: Boolean
        get() = preferenceHelper.isWireless
        set(isWireless) {
            preferenceHelper.isWireless = isWireless
        }

    var FCMToken: String?
        get() = preferenceHelper.FCMToken
        set(FcmToken) {
            preferenceHelper.FCMToken = FcmToken
        }
}
