/*
 * Serves as the (Boolean) -> Unit callback for the user's accept or decline answer: invoking it
 * cancels the pending timeout job, then launches respondMetadata on the IO dispatcher, because
 * invoke itself cannot suspend.
 */
package com.quametia.sync.ios

import io.ktor.server.routing.RoutingContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private class MetadataResponseCallback(
    private val timeoutResponseJob: Job,
    private val responded: AtomicBoolean,
    private val server: KtorServer,
    private val context: RoutingContext,
    private val continuation: Continuation<Unit>
) : ((Boolean) -> Unit) {

    override fun invoke(accepted: Boolean) {
        // The cancel happens first so the timeout does not fire while the reply is still being
        // sent.
        timeoutResponseJob.cancel()
        CoroutineScope(Dispatchers.IO).launch {
            respondMetadata(
                responded,
                server,
                accepted,
                context,
                continuation
            )
        }
    }
}
