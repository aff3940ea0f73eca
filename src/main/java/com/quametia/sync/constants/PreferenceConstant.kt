/*
 * Names the SharedPreferences keys that PreferenceHelper reads and writes; changing a value leaves
 * data saved under the old key unread.
 */
package com.quametia.sync.constants

object PreferenceConstant {
    const val AUTH_TOKEN = "AUTH_TOKEN"
    const val FCM_TOKEN = "KEY"
    const val PERMISSION_GRANTED = "PERMISSION_GRANTED"
    const val FIRST_TIME = "FIRST_TIME"
    const val INTRO_SCREEN = "INTRO_SCREEN"
    const val IS_SENDER = "IS_SENDER"
    const val IS_WIRELESS = "IS_WIRELESS"
    const val CONTACT_MIGRATION_DONE = "contact_migration_done"

}
