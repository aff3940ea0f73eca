/*
 * Shares connection state through LiveData: a status string postable from any thread, and a
 * stop-service flag that pulses true and then returns to false after 200 ms.
 */
package com.quametia.sync.ui.wireless.ui.connection

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectionRepository @Inject constructor() {

    private val _connectionStatus = MutableLiveData<String>()
    val connectionStatus: LiveData<String> = _connectionStatus

    private val _stopService = MutableLiveData(false)
    /**
     * Observers see only changes, so repeated posts of the same value are dropped.
     */
    val stopService: LiveData<Boolean> = _stopService.distinctUntilChanged()

    fun updateConnectionStatus(status: String) {
        _connectionStatus.postValue(status) // 使用 postValue 以确保在主线程更新
    }

    fun updateStopService(stop: Boolean) {
        if (stop) {
            _stopService.postValue(true)
            // 延迟一定时间后重置
            Handler(Looper.getMainLooper()).postDelayed({
                _stopService.postValue(false)
            }, 200) // 延迟 200 毫秒，可根据需要调整
        } else {
            _stopService.postValue(false)
        }
    }
}
