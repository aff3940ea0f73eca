/*
 * Answers a pending metadata request with the user's decision, OK when accepted or BadRequest with
 * a canceled-by-user error otherwise, then resumes the suspended request handler.
 */
package com.quametia.sync.ios

import android.util.Log
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respond
import io.ktor.server.routing.RoutingContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal suspend fun respondMetadata(
    responded: AtomicBoolean,
    server: KtorServer,
    accepted: Boolean,
    context: RoutingContext,
    continuation: Continuation<Unit>
) {
    // Only the first caller to flip the flag from false to true responds and resumes, so the
    // continuation is resumed at most once per flag.
    if (!responded.compareAndSet(false, true)) return

    Log.d(server.TAG, "metadata response, accepted? $accepted")

    if (accepted) {
        // Send success message
        context.call.respond(HttpStatusCode.OK)
    } else {
        // Send error message
        context.call.respond(
            status = HttpStatusCode.BadRequest,
            message = HttpErrorResponse(ErrorCode.TRANSFER_CANCELED_BY_USER)
        )
    }

    continuation.resume(Unit)
}
