/*
 * Supplies the fixed content of the permission screen. loadPermissions returns five cards, each
 * pairing a title, an explanation and an icon resource, and RunTimePermissionActivity passes them
 * to its adapter. The view model has no injected dependencies and keeps no state.
 */
package com.quametia.sync.ui.run_time_permission

import com.quametia.sync.R
import com.quametia.sync.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RunTimePermissionActivityVM @Inject constructor() : BaseViewModel(){

    /**
     * A new list is built on every call, so changing a returned list does not affect later calls.
     * The order is always call logs, contacts, nearby devices, SMS, then files and media.
     */
    fun loadPermissions(): List<PermissionBean> {
        val permissions = mutableListOf<PermissionBean>()

        permissions.add(
            PermissionBean(
                "Call Logs",
                "Allows the app to read and transfer user call logs.",
                R.drawable.ic_permission_call_logs
            )
        )

        permissions.add(
            PermissionBean(
                "Contacts",
                "Allows the app to read and transfer user contacts.",
                R.drawable.ic_permission_contacts
            )
        )

        permissions.add(
            PermissionBean(
                "Nearby Devices",
                "Allows the app to discover and connect to nearby devices for data transfer.",
                R.drawable.ic_permission_location
            )
        )

        permissions.add(
            PermissionBean(
                "SMS",
                "Allows the app to send and receive SMS messages for data transfer.",
                R.drawable.ic_permission_sms
            )
        )

        permissions.add(
            PermissionBean(
                "Files and Media",
                "Allows the app to access and manage files and media for data transfer purposes.",
                R.drawable.ic_permission_storage
            )
        )

        return permissions
    }
}
