package com.quametia.sync.ios

import android.util.Log
import com.quametia.sync.ios.data.TransferUpdate
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respond
import io.ktor.server.routing.RoutingContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.delay

private suspend fun respondMetadataTimeout(
    responded: AtomicBoolean,
    server: KtorServer,
    context: RoutingContext,
    continuation: Continuation<Unit>
){
    delay(KtorServer.REQUEST_TIMEOUT) // Delay waiting for metadata response from user for 5 minutes

    // Returns silently if the user's answer already claimed the flag during the wait.
    if (!responded.compareAndSet(false, true)) return

    Log.d(server.TAG, "metadata response, after REQUEST_TIMEOUT")

    // Try to tell the sender that a timeout has occurred
    context.call.respond(HttpStatusCode.RequestTimeout)

    // Posted only when this path wins; the user's answer path posts no update.
    server.transferUpdatesLiveData.postValue(TransferUpdate.OnError("TIMEOUT"))

    continuation.resume(Unit)
}
