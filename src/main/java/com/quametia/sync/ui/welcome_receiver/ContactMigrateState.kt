/*
 * Contact migration states: Loading shows the overlay and Done hides it.
 */
package com.quametia.sync.ui.welcome_receiver

sealed class ContactMigrateState {
    object Loading : ContactMigrateState()
    object Done : ContactMigrateState()
}
