/*
 * Tests run two FileExplore endpoints over loopback TCP: one binds a free port and the other
 * connects, then they handshake, exchange a send-files request and a message, and close. Each
 * endpoint takes a logger and three request handlers. A handler a test does not expect throws, so
 * an unexpected request fails the call. runBlocking with a 10 second timeout keeps a stuck socket
 * from hanging the suite.
 */
package com.quametia.sync.ui.wireless.transferproto

import com.quametia.sync.ui.wireless.ILog
import com.quametia.sync.ui.wireless.transferproto.fileexplore.FileExplore
import com.quametia.sync.ui.wireless.transferproto.fileexplore.FileExploreObserver
import com.quametia.sync.ui.wireless.transferproto.fileexplore.FileExploreRequestHandler
import com.quametia.sync.ui.wireless.transferproto.fileexplore.FileExploreState
import com.quametia.sync.ui.wireless.transferproto.fileexplore.Handshake
import com.quametia.sync.ui.wireless.transferproto.fileexplore.bindSuspend
import com.quametia.sync.ui.wireless.transferproto.fileexplore.connectSuspend
import com.quametia.sync.ui.wireless.transferproto.fileexplore.handshakeSuspend
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.FileExploreFile
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.SendFilesReq
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.SendFilesResp
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.SendMsgReq
import com.quametia.sync.ui.wireless.transferproto.fileexplore.requestMsgSuspend
import com.quametia.sync.ui.wireless.transferproto.fileexplore.requestSendFilesSuspend
import com.quametia.sync.ui.wireless.transferproto.fileexplore.waitClose
import com.quametia.sync.ui.wireless.transferproto.fileexplore.waitHandshake
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A logger that discards everything, shared with the other transfer tests in this package.
 */
internal object NoLog : ILog {
    override fun d(tag: String, msg: String) {}
    override fun e(tag: String, msg: String, throwable: Throwable?) {}
}

/**
 * Binding port 0 lets the OS pick a free port, whose number is read before the socket is closed
 * for the test to reuse.
 */
internal fun freePort() = ServerSocket(0).use { it.localPort }

class FileExploreTest {
    private val loopback = InetAddress.getLoopbackAddress()

    /**
     * Handler for request kinds a test never expects; error() throws IllegalStateException naming
     * the request.
     */
    private fun <Req, Resp> unused() = object : FileExploreRequestHandler<Req, Resp> {
        override fun onRequest(isNew: Boolean, request: Req): Resp = error("unexpected $request")
    }

    /**
     * Only the send-files handler can be customised, and the other two positions get unused().
     */
    private fun explore(sendFiles: FileExploreRequestHandler<SendFilesReq, SendFilesResp> = unused()) =
        FileExplore(NoLog, unused(), sendFiles, unused())

    /**
     * Bind runs in a child coroutine so the client can connect while the server waits, and the
     * scope returns only once both sides are linked.
     */
    private suspend fun connect(server: FileExplore, client: FileExplore) = coroutineScope {
        val port = freePort()
        val bound = async { server.bindSuspend(loopback, port) }
        client.connectSuspend(loopback, port)
        bound.await()
    }

    @Test(timeout = 10_000)
    fun handshakeThenWaitCloseWhenPeerCloses() = runBlocking {
        val server = explore()
        val client = explore()
        connect(server, client)
        // The server waits for the handshake at the same time as the client starts it, and both
        // sides must see File.separator.
        val serverHandshake = async { server.waitHandshake() }
        assertEquals(Handshake(File.separator), client.handshakeSuspend())
        assertEquals(Handshake(File.separator), serverHandshake.await())
        client.close()
        // Closing the client must let the server's waitClose return; otherwise the test hits its
        // timeout.
        server.waitClose()
    }

    @Test(timeout = 10_000)
    fun sendFilesRequestIsAnsweredAndMessageReachesObserver() = runBlocking {
        val requests = mutableListOf<Pair<Boolean, SendFilesReq>>()
        val server = explore(object : FileExploreRequestHandler<SendFilesReq, SendFilesResp> {
            override fun onRequest(isNew: Boolean, request: SendFilesReq): SendFilesResp {
                // isNew is recorded with each request, and exactly one request with isNew true is
                // expected.
                requests += isNew to request
                return SendFilesResp(4096)
            }
        })
        // The observer completes this when a message arrives, so await suspends until the server
        // has delivered it.
        val message = CompletableDeferred<SendMsgReq>()
        server.addObserver(object : FileExploreObserver {
            override fun onNewState(state: FileExploreState) {}
            override fun onNewMsg(msg: SendMsgReq) {
                message.complete(msg)
            }
        })
        val client = explore()
        connect(server, client)
        client.handshakeSuspend()
        val files = listOf(FileExploreFile("contacts.vcf", "/cache/contacts.vcf", 12, 34))
        // The client sends one file entry with 3 and must get back the server handler's 4096
        // response unchanged.
        assertEquals(SendFilesResp(4096), client.requestSendFilesSuspend(files, 3))
        assertEquals(listOf(true to SendFilesReq(files, 3)), requests)
        client.requestMsgSuspend("hello")
        assertEquals("hello", message.await().msg)
        client.close()
    }
}
