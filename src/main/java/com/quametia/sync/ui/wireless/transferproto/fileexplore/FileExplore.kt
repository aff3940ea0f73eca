/*
 * Runs a request and answer session with the peer over one TCP socket, in which either side may
 * ask. bindSuspend or connectSuspend hands the socket to start, which launches a reader loop.
 * request writes a frame and waits on a deferred kept in pending under its id, and the reader
 * completes it when a RESPONSE or ERROR frame with that id comes back. Each incoming REQUEST frame
 * is answered in its own coroutine by the handler for its type. State moves from NotExecute to
 * Connected, to Active after the handshake, and then to Closed, which is final; close ends the
 * socket, fails the pending requests and cancels the coroutines.
 */
package com.quametia.sync.ui.wireless.transferproto.fileexplore

import com.quametia.sync.ui.wireless.ILog
import com.quametia.sync.ui.wireless.transferproto.connectRetrying
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.DownloadFilesReq
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.DownloadFilesResp
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.FileExploreFile
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.HandshakeReq
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.HandshakeResp
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.ScanDirReq
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.ScanDirResp
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.SendFilesReq
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.SendFilesResp
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.SendMsgReq
import com.squareup.moshi.Moshi
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * One file-explore session with the peer over a TCP socket. Either side may send requests; each
 * frame is a kind (request, response, error), the request type, the request id and a JSON body.
 */
class FileExplore(
    private val log: ILog,
    private val scanDirRequest: FileExploreRequestHandler<ScanDirReq, ScanDirResp>,
    private val sendFilesRequest: FileExploreRequestHandler<SendFilesReq, SendFilesResp>,
    private val downloadFileRequest: FileExploreRequestHandler<DownloadFilesReq, DownloadFilesResp>
) {
    /**
     * waitHandshake and waitClose watch this flow; it is written only through newState, so Closed
     * stays final.
     */
    internal val state = MutableStateFlow<FileExploreState>(FileExploreState.NotExecute)
    /**
     * bindSuspend sets this, so close can end an accept that is still waiting.
     */
    @Volatile
    internal var server: ServerSocket? = null
    @Volatile
    private var socket: Socket? = null
    /**
     * Null until start runs; until then, write throws instead of sending.
     */
    private var output: DataOutputStream? = null
    private val observers = CopyOnWriteArraySet<FileExploreObserver>()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * The requests this side has sent that have no answer yet, keyed by id.
     */
    private val pending = ConcurrentHashMap<Long, CompletableDeferred<String>>()
    /**
     * The ids of the peer's requests seen so far, so a resent request reaches its handler with
     * isNew false. The peer's ids and our own never mix, because a frame's kind decides which of
     * the two sets it touches.
     */
    private val seenRequests = ConcurrentHashMap.newKeySet<Long>()
    /**
     * incrementAndGet makes the first request id 1.
     */
    private val nextId = AtomicLong()
    private val closed = AtomicBoolean()

    fun addObserver(observer: FileExploreObserver) {
        observers.add(observer)
    }

    fun removeObserver(observer: FileExploreObserver) {
        observers.remove(observer)
    }

    fun close() {
        // Only the first call goes on, so the session is torn down once.
        if (!closed.compareAndSet(false, true)) return
        runCatching { server?.close() }
        runCatching { socket?.close() }
        // Callers waiting in request get an IOException at once, instead of waiting out their
        // timeout.
        pending.values.forEach { it.completeExceptionally(IOException("Connection closed")) }
        newState(FileExploreState.Closed)
        scope.cancel()
    }

    @Synchronized
    internal fun newState(newState: FileExploreState) {
        // Once Closed, a late Connected or Active is dropped.
        if (state.value == FileExploreState.Closed) return
        state.value = newState
        log.d(TAG, "New state: $newState")
        // Observers run on the caller's thread while this lock is held.
        observers.forEach { it.onNewState(newState) }
    }

    internal fun start(socket: Socket) {
        this.socket = socket
        // The stream is buffered, so the flush in write sends each frame as one unit.
        output = DataOutputStream(socket.getOutputStream().buffered())
        newState(FileExploreState.Connected)
        scope.launch {
            runCatching {
                val input = DataInputStream(socket.getInputStream().buffered())
                while (true) {
                    // A frame is 1 kind byte, a 4-byte type, an 8-byte id, a 4-byte length and
                    // then that many UTF-8 body bytes, so a body of "{}" makes 19 bytes.
                    val kind = input.readByte().toInt()
                    val type = input.readInt()
                    val id = input.readLong()
                    // readFully blocks until the whole body has arrived; a closed stream throws,
                    // which ends the loop.
                    val body = String(ByteArray(input.readInt()).also { input.readFully(it) })
                    when (kind) {
                        // Each request gets its own coroutine, so a slow handler does not hold up
                        // the responses that the reader must still deliver.
                        REQUEST -> scope.launch { answer(type, id, body) }
                        // A response whose id is no longer pending, such as a late answer to a
                        // resent request, is dropped.
                        RESPONSE -> pending[id]?.complete(body)
                        else -> pending[id]?.completeExceptionally(IOException(body))
                    }
                }
            }.onFailure { log.d(TAG, "Connection ended: $it") }
            // Any read failure, including the peer closing the socket, ends the session.
            close()
        }
    }

    /**
     * Returns the parsed answer. An ERROR frame or a close makes await throw, which ends all the
     * tries at once; a silent peer makes this throw after 3 tries of 5000 ms, about 15 s.
     */
    internal suspend fun <Resp> request(type: Int, request: Any, respClass: Class<Resp>): Resp {
        val id = nextId.incrementAndGet()
        // The deferred is registered before the first write, so an answer can never arrive before
        // it.
        val response = CompletableDeferred<String>().also { pending[id] = it }
        try {
            val body = moshi.adapter(request.javaClass).toJson(request)
            // An answer that is late makes the request go again under the same id.
            repeat(REQUEST_TRIES) {
                withContext(Dispatchers.IO) { write(REQUEST, type, id, body) }
                withTimeoutOrNull(REQUEST_TIMEOUT) { response.await() }?.let {
                    return moshi.adapter(respClass).fromJson(it)!!
                }
            }
            throw IOException("Request $type got no answer")
        } finally {
            // Removing the id drops any answer that comes late and keeps the map from growing.
            pending.remove(id)
        }
    }

    private fun answer(type: Int, id: Long, body: String) {
        // This is true only the first time an id is seen; a resend gets false, and the handler
        // decides whether to do the work again.
        val isNew = seenRequests.add(id)
        val result = runCatching {
            when (type) {
                HANDSHAKE -> parse<HandshakeReq>(body).let { req ->
                    if (req.version != VERSION) throw IOException("Unsupported version ${req.version}")
                    // The bound side becomes Active as it answers; the connecting side does so in
                    // handshakeSuspend.
                    newState(FileExploreState.Active(Handshake(req.fileSeparator)))
                    toJson(HandshakeResp(File.separator))
                }
                SCAN_DIR -> toJson(scanDirRequest.onRequest(isNew, parse(body)))
                SEND_FILES -> toJson(sendFilesRequest.onRequest(isNew, parse(body)))
                DOWNLOAD_FILES -> toJson(downloadFileRequest.onRequest(isNew, parse(body)))
                else -> parse<SendMsgReq>(body).let { msg ->
                    if (isNew) observers.forEach { it.onNewMsg(msg) }
                    // Every type other than 0 to 3 lands in this branch; the message is echoed
                    // back as the answer.
                    body
                }
            }
        }
        result.exceptionOrNull()?.let { log.e(TAG, "Request $type failed", it) }
        // A failure goes back as an ERROR frame carrying the throwable's text, which the peer's
        // request throws as an IOException. A failed write, for example on a closed socket, is
        // ignored.
        runCatching { write(if (result.isSuccess) RESPONSE else ERROR, type, id, result.getOrElse { it.toString() }) }
    }

    private fun write(kind: Int, type: Int, id: Long, body: String) {
        val out = output ?: throw IOException("Not connected")
        val bytes = body.toByteArray()
        // Locking on the stream keeps frames from concurrent requests and answers from
        // interleaving.
        synchronized(out) {
            out.writeByte(kind)
            out.writeInt(type)
            out.writeLong(id)
            // The length counts bytes, not characters, to match what the reader reads.
            out.writeInt(bytes.size)
            out.write(bytes)
            out.flush()
        }
    }

    private inline fun <reified T : Any> parse(json: String): T = moshi.adapter(T::class.java).fromJson(json)!!

    private inline fun <reified T : Any> toJson(value: T): String = moshi.adapter(T::class.java).toJson(value)

    companion object {
        const val PORT = 1997
        internal const val VERSION = 1
        internal const val HANDSHAKE = 0
        internal const val SCAN_DIR = 1
        internal const val SEND_FILES = 2
        internal const val DOWNLOAD_FILES = 3
        // answer does not match SEND_MSG by name; it falls into the else branch.
        internal const val SEND_MSG = 4
        private const val REQUEST = 0
        private const val RESPONSE = 1
        private const val ERROR = 2
        private const val REQUEST_TRIES = 3
        private const val REQUEST_TIMEOUT = 5000L
        private const val TAG = "FileExplore"
        // The model classes get their adapters from this one shared instance.
        private val moshi = Moshi.Builder().build()
    }
}

/**
 * Listens on localAddress and returns once the peer has connected.
 */
suspend fun FileExplore.bindSuspend(localAddress: InetAddress, port: Int = FileExplore.PORT) {
    // With a backlog of 1 and use, the server socket closes after the first accept, so only one
    // peer joins.
    start(withContext(Dispatchers.IO) {
        ServerSocket(port, 1, localAddress).also { server = it }.use { it.accept() }
    })
}

suspend fun FileExplore.connectSuspend(remoteAddress: InetAddress, port: Int = FileExplore.PORT) {
    start(connectRetrying(remoteAddress, port))
}

/**
 * The client's side of the handshake; the bound side waits for it with waitHandshake.
 */
suspend fun FileExplore.handshakeSuspend(): Handshake {
    // Sends this side's VERSION and separator. A peer with another version answers with ERROR,
    // which makes this throw.
    val resp = request(FileExplore.HANDSHAKE, HandshakeReq(FileExplore.VERSION, File.separator), HandshakeResp::class.java)
    return Handshake(resp.fileSeparator).also { newState(FileExploreState.Active(it)) }
}

suspend fun FileExplore.waitHandshake(): Handshake {
    // Returns on the first Active state, or throws if the session reaches Closed first.
    val end = state.first { it is FileExploreState.Active || it == FileExploreState.Closed }
    return (end as? FileExploreState.Active)?.handshake ?: throw IOException("Closed before handshake")
}

suspend fun FileExplore.waitClose() {
    state.first { it == FileExploreState.Closed }
}

/**
 * Asks the peer to take the listed files, passing along how many connections they may use.
 */
suspend fun FileExplore.requestSendFilesSuspend(sendFiles: List<FileExploreFile>, maxConnection: Int): SendFilesResp =
    request(FileExplore.SEND_FILES, SendFilesReq(sendFiles, maxConnection), SendFilesResp::class.java)

suspend fun FileExplore.requestMsgSuspend(msg: String) {
    // The answer is the echoed message; it is parsed and discarded.
    request(FileExplore.SEND_MSG, SendMsgReq(System.currentTimeMillis(), msg), SendMsgReq::class.java)
}
