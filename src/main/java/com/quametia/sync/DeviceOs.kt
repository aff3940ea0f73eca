package com.quametia.sync

/**
 * The old phone's operating system, passed between screens as the Serializable extra device_os.
 */
enum class DeviceOs {
    IOS,
    ANDROID
}
