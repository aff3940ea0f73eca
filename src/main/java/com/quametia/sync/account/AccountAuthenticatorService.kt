/*
 * Provides the system with the authenticator binder for the app's account type. The system binds
 * to the service, onBind returns the binder of the Authenticator made in onCreate, and
 * AccountManager routes requests for that type to it.
 */
package com.quametia.sync.account

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

/**
 * Owns the account type R.string.up_account_type (res/xml/authenticator.xml), so that
 * VcfContactImporter may add the app's account with addAccountExplicitly. The account has no
 * credentials: it is added only through addAccountExplicitly, and every request here is unsupported.
 */
class AccountAuthenticatorService : Service() {

    /**
     * addAccount and confirmCredentials return null; every other request throws
     * UnsupportedOperationException.
     */
    private class Authenticator(context: Context) : AbstractAccountAuthenticator(context) {
        override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle =
            throw UnsupportedOperationException()

        override fun addAccount(
            response: AccountAuthenticatorResponse?, accountType: String?, authTokenType: String?,
            requiredFeatures: Array<out String>?, options: Bundle?
        ): Bundle? = null

        override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle? = null

        override fun getAuthToken(
            response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?
        ): Bundle = throw UnsupportedOperationException()

        override fun getAuthTokenLabel(authTokenType: String?): String = throw UnsupportedOperationException()

        override fun updateCredentials(
            response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?
        ): Bundle = throw UnsupportedOperationException()

        override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle =
            throw UnsupportedOperationException()
    }

    /**
     * Made in onCreate, which the system runs before onBind, so onBind can rely on it being set.
     */
    private lateinit var authenticator: Authenticator

    override fun onCreate() {
        super.onCreate()
        authenticator = Authenticator(this)
    }

    /**
     * Each bind gets the binder of the one Authenticator that this service created.
     */
    override fun onBind(intent: Intent?): IBinder = authenticator.iBinder
}
