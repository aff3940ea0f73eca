/*
 * Waits one second, then stops the data transfer receiver service.
 */
package com.quametia.sync.ios

import kotlinx.coroutines.delay

private suspend fun stopServiceDelayed(server: KtorServer) {
    delay(1000)
    DataTransferReceiverService.stop(server.appContext)
}
