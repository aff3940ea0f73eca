/*
 * Collects the string keys used to put and read Intent extras, so the sending and receiving
 * screens agree on names; renaming a value breaks any intent built with the old one.
 */
package com.quametia.sync.constants

object IntentConstant {
    const val LOCAL_ADDRESS_EXTRA_KEY = "local_address_extra_key"
    const val REMOTE_ADDRESS_EXTRA_KEY = "remote_address_extra_key"
    const val IS_SERVER_EXTRA_KEY = "is_server_extra_key"
    const val FILE_TRANSFER_RESULT_RECEIVER="FILE_TRANSFER_RESULT_RECEIVER"
    const val REMOTE_INFO_EXTRA_KEY = "remote_info_extra_key"

    const val EXTRA_SELECTED_ITEMS="EXTRA_SELECTED_ITEMS"
    const val EXTRA_IS_FORWARD_TO_SETTING = "EXTRA_IS_FORWARD_TO_SETTING"
    const val EXTRA_RESTORE_FILES = "EXTRA_RESTORE_FILES"
    const val URL = "URL"
    const val TITLE = "TITLE"
}
