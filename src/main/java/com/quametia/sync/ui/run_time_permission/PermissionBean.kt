/*
 * Serializable permission entry holding a name, a description and an Int icon.
 */
package com.quametia.sync.ui.run_time_permission

import java.io.Serializable

data class PermissionBean(
    val name:String,
    val desc:String,
    val icon:Int
):Serializable
