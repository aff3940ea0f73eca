package com.quametia.sync.ui.wireless.transferproto.fileexplore

/**
 * Answers one kind of request from the peer. isNew is false when the peer sends a request again
 * that was already seen (it retries when the answer is late).
 */
interface FileExploreRequestHandler<Req, Resp> {
    fun onRequest(isNew: Boolean, request: Req): Resp
}
