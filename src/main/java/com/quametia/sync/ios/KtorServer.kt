/*
 * Runs an embedded Netty server, over HTTP or HTTPS, that receives a transfer from another device.
 * The sender connects and sends keep-alive pings on GET "/", posts transfer metadata that the
 * local user must accept or reject, uploads each item in its own request, then posts "/finished".
 * Uploaded streams are written into public picture, movie, document or download folders, or passed
 * to contact import or password-record saving. Progress goes to observers as TransferUpdate
 * values, and engine lifecycle as ServerState values. Per-transfer fields (counters, metadata,
 * saved paths, cancel flag) build up across requests and return to their defaults only in stop(),
 * so start() can run again afterwards.
 */
package com.quametia.sync.ios

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quametia.sync.BuildConfig
import com.quametia.sync.R
import com.quametia.sync.account.migration.VcfContactImporter
import com.quametia.sync.ios.data.FinishReason
import com.quametia.sync.ios.data.TransferMetadata
import com.quametia.sync.ios.data.TransferUpdate
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.ApplicationStopped
import io.ktor.server.application.ServerReady
import io.ktor.server.application.install
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.connector
import io.ktor.server.engine.embeddedServer
import io.ktor.server.engine.sslConnector
import io.ktor.server.netty.Netty
import io.ktor.server.netty.NettyApplicationEngine
import io.ktor.server.plugins.ContentTransformationException
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.request.contentType
import io.ktor.server.request.header
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.routing.Routing
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.net.NetworkInterface
import java.security.KeyStore
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * All per-transfer state lives in plain fields of this instance, and every route handler reads and
 * writes them.
 */
class KtorServer @Inject constructor(
    internal val appContext: Context,
    internal val vcfContactImporter: VcfContactImporter
) {

    /**
     * READY and STOPPED are posted from engine monitor events, and IDLE is posted at construction
     * and in stop().
     */
    enum class ServerState {
        IDLE,
        READY,
        STOPPED,
        TRANSFERRING,
        FINISH,
        CANCEL,
        ERROR
    }

    internal val TAG = "KtorServer"
    /**
     * Null until start() and again after stop(); isServerRunning checks it together with
     * connectedPort.
     */
    private var server: EmbeddedServer<NettyApplicationEngine, NettyApplicationEngine.Configuration>? =
        null
    /**
     * Public external storage folders are resolved once at construction, and uploadRoute picks one
     * by the File-Type header.
     */
    private val picturesDirectory =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    private val videosDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
    private val downloadsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    private val documentsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
    /**
     * Running byte count over all uploads of the transfer; only logged here and zeroed in stop().
     */
    internal var totalBytesReceived = 0L
    /**
     * Incremented once per /upload request before its body is read, so updateProgress already
     * counts the current file: the third upload of 10 reports 30% from its first chunk.
     */
    private var filesCountProgress = 0
    /**
     * postValue delivers asynchronously, so value can still be null right after construction;
     * serverState() falls back to IDLE for that case.
     */
    private val serverStateLiveData = MutableLiveData<ServerState>().apply {
        postValue(ServerState.IDLE)
    }
    /**
     * stop() posts null to mean no transfer is under way.
     */
    internal val transferUpdatesLiveData = MutableLiveData<TransferUpdate?>()
    /**
     * Set by /metadata; its totalFilesCount is the denominator for total progress.
     */
    private var transferMetadata: TransferMetadata? = null
    /**
     * Checked on every chunk of the copy loop, set by /finished and cleared by stop().
     */
    private var isCanceled = false
    /**
     * Absolute paths of files written by saveInputStreamToFile, handed to the media scanner on
     * finish.
     */
    private val fileList = mutableListOf<String>()

    /**
     * -1 means not started; getServerAddress and isServerRunning rely on this marker.
     */
    private var connectedPort = -1
    /**
     * Time of the last keep-alive ping in milliseconds, or -1 before the first one.
     */
    private var lastKeepAlive = -1L
    /**
     * 300000 ms, that is 5 minutes without a ping before the transfer is treated as lost.
     */
    private val maxKeepAliveThreshold = 300000
    /**
     * Non-null while the watchdog runs; homeRoute starts a new one only when this is null.
     */
    private var keepAliveJob: Job? = null

    /**
     * Cancels and clears the job, so the next keep-alive ping starts a fresh watchdog.
     */
    private fun stopKeepAliveTimer() {
        Log.d(TAG, "stopKeepAliveTimer: $keepAliveJob")
        if (keepAliveJob != null) {
            keepAliveJob?.cancel()
            keepAliveJob = null
        }
    }

    /**
     * Checks every 5 seconds how long ago the last ping arrived. Once the gap passes
     * maxKeepAliveThreshold it posts a KEEP_ALIVE_NOT_RECEIVED error and stops the receiver
     * service. With 5 s polling, the error fires between 300 and about 305 seconds after the last
     * ping.
     */
    private fun startKeepAliveTimer() {
        // Stopping first means at most one watchdog job is held at a time.
        stopKeepAliveTimer()
        keepAliveJob = CoroutineScope(Dispatchers.Default).launch {
            if (!isActive) return@launch
            delay(5000)
            while (true) {
                val currentTimestamp = System.currentTimeMillis()
                val diff = currentTimestamp - lastKeepAlive
                Log.d(TAG, "KeepAlive coroutine: $diff")
                if (diff > maxKeepAliveThreshold) {
                    Log.d(
                        TAG,
                        "Keep alive not received for over ${maxKeepAliveThreshold / 1000} seconds"
                    )
                    transferUpdatesLiveData.postValue(
                        TransferUpdate.OnError("KEEP_ALIVE_NOT_RECEIVED")
                    )
                    // Gives observers a moment to get the posted error before the service is
                    // stopped.
                    delay(1000)
                    break
                }
                if (!isActive) return@launch
                delay(5000)
            }
            // Reached only through the break above; when the job is cancelled it returns early or
            // the delay throws, so the service is not stopped.
            DataTransferReceiverService.stop(appContext)
        }
    }

    fun observeServerState(): LiveData<ServerState> {
        return serverStateLiveData
    }

    fun observeTransferUpdates(): LiveData<TransferUpdate?> {
        return transferUpdatesLiveData
    }

    /**
     * Records the port, builds an engine with one connector chosen by that port, installs JSON
     * content negotiation, registers the four routes, subscribes to lifecycle events and starts
     * without blocking. A port other than HTTP_PORT or HTTPS_PORT gets no connector from these
     * branches.
     */
    fun start(port: Int) {
        Log.d(TAG, "start on port: $port")
        connectedPort = port
        // These are process-wide system properties, set before the engine is created so Netty can
        // see them.
        System.setProperty("io.netty.keepAlive", "true")
        System.setProperty("io.netty.keepAliveTimeout", "600")
        System.setProperty("io.netty.requestTimeout", "600")
        System.setProperty("io.netty.noNative", "true")
        server = embeddedServer(
            Netty,
            configure = {
                if (port == HTTP_PORT) {
                    connector {
                        this.port = port
                    }
                }
                if (port == HTTPS_PORT) {
                    // The PKCS12 store is read from a raw resource; the same build-config password
                    // opens the store and the private key, and the alias must match an entry in
                    // that file.
                    val password = BuildConfig.SYNC_SERVER_CERT_PASSWORD
                    val keystore = KeyStore.getInstance("PKCS12").apply {
                        appContext.resources.openRawResource(R.raw.up_sync_cert).use {
                            load(it, password.toCharArray())
                        }
                    }
                    sslConnector(
                        keyStore = keystore,
                        keyAlias = BuildConfig.SYNC_SERVER_CERT_ALIAS,
                        keyStorePassword = { password.toCharArray() },
                        privateKeyPassword = { password.toCharArray() }) {
                        this.port = port
                    }
                }
            }
        ) {
            install(ContentNegotiation) {
                // ignoreUnknownKeys lets the sender add fields without making receive throw.
                json(Json { ignoreUnknownKeys = true })
            }
            routing {
                homeRoute(this)
                metadataRoute(this)
                uploadRoute(this)
                finishedRoute(this)
            }
        }
        // ServerReady fires once the engine is up, and only then do observers see READY.
        server?.monitor?.subscribe(ServerReady) {
            Log.d(TAG, "on server ready")
            serverStateLiveData.postValue(ServerState.READY)
        }
        server?.monitor?.subscribe(ApplicationStopped) {
            Log.d(TAG, "on server stop")
            serverStateLiveData.postValue(ServerState.STOPPED)
        }
        // wait = false returns at once, so start() does not block the caller's thread.
        server?.start(wait = false)
    }

    /**
     * The reason header picks the action; a missing header becomes an empty string and gets
     * Forbidden.
     */
    private fun homeRoute(routing: Routing) {
        routing.get("/") {
            val reason = call.request.headers["reason"] ?: ""
            Log.d(TAG, "home route with reason: $reason")
            when (reason) {
                "keep-alive" -> {
                    // The timestamp is refreshed before the watchdog starts, so its first check
                    // sees a recent value.
                    lastKeepAlive = System.currentTimeMillis()
                    // Only the first ping starts the watchdog; later pings just refresh
                    // lastKeepAlive.
                    if (keepAliveJob == null) {
                        startKeepAliveTimer()
                    }
                    call.respond(HttpStatusCode.OK)
                }

                "connect" -> {
                    // Tells observers a sender connected and identifies this device through a
                    // manufacturer response header.
                    transferUpdatesLiveData.postValue(TransferUpdate.OnConnect)
                    call.response.headers.append("manufacturer", "ExampleVendor")
                    call.respond(HttpStatusCode.OK)
                }

                else -> {
                    call.respond(HttpStatusCode.Forbidden)
                }
            }
        }
    }

    /**
     * Keeps the POST open until the user decides through onAction or REQUEST_TIMEOUT passes. The
     * AtomicBoolean lets only the first of those two answer the call and resume the continuation,
     * so resume runs exactly once.
     */
    private fun metadataRoute(routing: Routing) {
        routing.post("/metadata") {
            try {
                val metadata = call.receive<TransferMetadata>()
                Log.d(TAG, "metadata body: $metadata")
                // Stored before the user answers and kept after a reject or a timeout, until the
                // next metadata post or stop().
                transferMetadata = metadata
                //safely wait for metadata receiver response or timeout
                suspendCoroutine { cont ->
                    val isResponded = AtomicBoolean(false)
                    val job = CoroutineScope(Dispatchers.IO).launch {
                        //wait for timeout to cancel job
                        delay(REQUEST_TIMEOUT)
                        // getAndSet(true) decides the race: whichever of timeout or onAction gets
                        // here first answers, and the other sees true and does nothing.
                        if (!isResponded.getAndSet(true)) {
                            Log.e(TAG, "timeout receive metadata result from user")
                            call.response.status(HttpStatusCode.Forbidden)
                            call.respond(
                                HttpErrorResponse(
                                    errorCode = ErrorCode.TIMEOUT
                                )
                            )
                            transferUpdatesLiveData.postValue(TransferUpdate.OnError(ErrorCode.TIMEOUT.name))
                            cont.resume(Unit)
                        }
                    }
                    //user received metadata message, wait till he responds
                    transferUpdatesLiveData.postValue(
                        TransferUpdate.OnMetadata(
                            metadata = metadata,
                            onAction = { accepted ->
                                if (!isResponded.getAndSet(true)) {
                                    // Cancels the pending timeout so it cannot answer the call a
                                    // second time.
                                    job.cancel()
                                    // onAction is a plain callback, so the suspending respond runs
                                    // in a new coroutine.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        if (accepted) {
                                            call.respond(HttpStatusCode.OK)
                                        } else {
                                            call.response.status(HttpStatusCode.Forbidden)
                                            call.respond(
                                                HttpErrorResponse(
                                                    errorCode = ErrorCode.USER_REJECTED
                                                )
                                            )
                                        }
                                        // Resuming lets the handler go on to its final log and
                                        // complete the request.
                                        cont.resume(Unit)
                                    }
                                }
                            }
                        )
                    )
                }
            } catch (e: ContentTransformationException) {
                // Raised when the body cannot be deserialized into TransferMetadata; the sender
                // gets 400 with INVALID_FORMAT.
                Log.e(TAG, "metadata format error: ${e.message}")
                call.response.status(HttpStatusCode.BadRequest)
                call.respond(
                    HttpErrorResponse(
                        errorCode = ErrorCode.INVALID_FORMAT
                    )
                )
            } catch (e: Throwable) {
                // Any other failure also gets 400, carrying UNKNOWN and the exception message.
                Log.e(TAG, "metadata error: ${e.message}")
                call.response.status(HttpStatusCode.BadRequest)
                call.respond(
                    HttpErrorResponse(
                        errorCode = ErrorCode.UNKNOWN,
                        message = e.message
                    )
                )
            }
            Log.d(TAG, "end of metadata")
        }
    }

    /**
     * The importer reports (total, progress) pairs, and each becomes a fraction: 25 of 200 gives
     * 0.125, which updateProgress shows as 12%.
     */
    private suspend fun handleContactsRequest(
        fileInputStream: InputStream
    ): Unit = withContext(Dispatchers.IO) {
        vcfContactImporter.importFromInputStream(fileInputStream) { total, progress ->
            val contactProgress = progress.toDouble() / total
            updateProgress("Contacts", contactProgress)
        }
        delay(5000) //for having time for the progress bar to be completed
        // A "Done" update with 0.0 marks the end of the import for observers.
        updateProgress("Done", 0.0)
        Log.d("LOG_TAG", "import completed with progress: $filesCountProgress")
    }

    /**
     * Expects one JSON PasswordRecord per line and saves each login as its own file named after
     * its cleaned title. A line that fails to decode throws out to uploadRoute, which answers 400
     * UNKNOWN.
     */
    suspend fun handlePasswordsRequest(
        fileInputStream: InputStream
    ): Unit = withContext(Dispatchers.IO) {
        fileInputStream.bufferedReader().use { reader ->
            reader.readLines().forEach { stringRecord ->
                val record = Json.decodeFromString<PasswordRecord>(stringRecord)
                record.logins.forEach { login ->
                    // remove bytes content since it getting over serialized
                    login.content = null
                    // A null title becomes an empty string before cleaning, so the file name is
                    // then ".json".
                    login.title = NameUtils.removeNonEnglishSpecialChars(login.title ?: "")
                    // The file content is whatever the login's string form produces, not a fresh
                    // JSON encoding.
                    saveToAppDocuments("${login.title}.json", "$login")
                }
            }
            Log.d(
                TAG,
                "Passwords saved dir: ${appContext.filesDir.absolutePath}"
            )
        }
        updateProgress("Done", 0.0)
    }

    /**
     * Writes into the Documents folder under app-private filesDir, creating it if missing. A taken
     * name gets a counter: if mail.json exists, it tries "mail (1).json", then "mail (2).json".
     */
    fun saveToAppDocuments(fileName: String, data: String) {
        val documentsDirectory: File =
            File(appContext.filesDir, Environment.DIRECTORY_DOCUMENTS)
        if (!documentsDirectory.exists()) {
            documentsDirectory.mkdirs()
        }
        try {
            var file = fileInDirectory(documentsDirectory, fileName)
            var copy = 0
            // a second login with the same title gets a numbered name instead of replacing the first
            while (file.exists()) {
                file = fileInDirectory(documentsDirectory, "${File(fileName).nameWithoutExtension} (${++copy}).${File(fileName).extension}")
            }
            FileWriter(file).use { it.write(data) }
        } catch (e: IOException) {
            e.printStackTrace()
            // Rethrown after logging, so the upload request fails with a 400 instead of reporting
            // success.
            throw e
        }
    }

    /**
     * Both paths are canonicalized, which resolves ".." and symlinks. A name that lands on the
     * directory itself or outside it throws IOException; for example, base /d with "../x" resolves
     * to /x and is rejected.
     */
    private fun fileInDirectory(directory: File, fileName: String): File {
        val base = directory.canonicalFile
        val file = File(base, fileName).canonicalFile
        if (file == base || !file.toPath().startsWith(base.toPath())) {
            throw IOException("Invalid file name: $fileName")
        }
        return file
    }

    /**
     * Copies the stream in 8 KiB chunks and posts per-file progress after each chunk.
     * FileOutputStream truncates a file with the same name. The path is added to fileList whether
     * the loop ends at end of stream or on cancel. For example, a 1 MiB file reports 8192/1048576
     * ≈ 0.0078, shown as 0%, after its first chunk.
     */
    private suspend fun saveInputStreamToFile(
        inputStream: InputStream,
        fileName: String,
        fileSizeBytes: Long,
        directory: String
    ): Unit = withContext(Dispatchers.IO) {
        try {
            Log.d(TAG, "saveInputStreamToFile: size -> ${fileSizeBytes / (1024.0 * 1024.0)} MB, metadata: $transferMetadata")
            val file = fileInDirectory(File(directory), fileName)
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(8192)
                var bytesStreamed = 0L
                var bytesRead: Int
                // The read happens before the cancel check, so a chunk read after cancel is
                // dropped, not written.
                while (inputStream.read(buffer).also { bytesRead = it } != -1 && !isCanceled) {
                    output.write(buffer, 0, bytesRead)
                    bytesStreamed += bytesRead.toLong()
                    totalBytesReceived += bytesRead.toLong()
                    val fileProgress = bytesStreamed.toDouble() / fileSizeBytes.toDouble()
                    updateProgress(fileName, fileProgress)
                }
                Log.d(
                    "LOG_TAG_PROGRESS",
                    "Done -> $fileName, totalBytesReceived: $totalBytesReceived, photos counter: $filesCountProgress,  total metadata: ${transferMetadata?.totalFilesCount}"
                )
                fileList.add(file.absolutePath)
            }
        } catch (ex: IOException) {
            Log.e(TAG, "IOException: ${ex.message}")
            ex.printStackTrace()
            throw ex
        }
    }

    /**
     * Handles only application/octet-stream bodies; any other type is counted and answered OK
     * without reading the body. File-Name defaults to img_ plus the current millis, File-Type
     * picks the handling, and a missing Content-Length makes the size 0.
     */
    private fun uploadRoute(routing: Routing) {
        routing.post("/upload") {
            try {
                val fileInputStream = call.receive<InputStream>()
                val contentType = call.request.contentType().contentType
                // Counted before the content-type check, so even unhandled uploads move total
                // progress forward.
                filesCountProgress++

                when (contentType) {
                    ContentType.Application.OctetStream.contentType -> {
                        val filename =
                            call.request.headers["File-Name"] ?: "img_${Date().time}"
                        val fileType = call.request.headers["File-Type"]
                        // A non-numeric Content-Length throws NumberFormatException, which the
                        // Throwable catch turns into 400 UNKNOWN.
                        val fileSize = call.request.header(HttpHeaders.ContentLength)?.toLong() ?: 0L
                        Log.d(
                            TAG,
                            "filename: $filename, filetype: $fileType, fileSize: $fileSize, thread name: ${Thread.currentThread().name}"
                        )
                        when (fileType) {
                            "Photos" -> {
                                saveInputStreamToFile(
                                    inputStream = fileInputStream,
                                    fileName = filename,
                                    fileSizeBytes = fileSize,
                                    directory = picturesDirectory.path
                                )
                            }
                            "Videos" -> {
                                saveInputStreamToFile(
                                    inputStream = fileInputStream,
                                    fileName = filename,
                                    fileSizeBytes = fileSize,
                                    directory = videosDirectory.path
                                )
                            }
                            "Documents" -> {
                                saveInputStreamToFile(
                                    inputStream = fileInputStream,
                                    fileName = filename,
                                    fileSizeBytes = fileSize,
                                    directory = documentsDirectory.path
                                )
                            }
                            "Contacts" -> {
                                handleContactsRequest(fileInputStream)
                            }
                            "Passwords" -> {
                                handlePasswordsRequest(fileInputStream)
                            }
                            else -> {
                                Log.d(TAG, "unrecognized file type: $contentType")
                                saveInputStreamToFile(
                                    inputStream = fileInputStream,
                                    fileName = filename,
                                    fileSizeBytes = fileSize,
                                    directory = downloadsDirectory.path
                                )
                            }
                        }
                    }

                    else -> {
                        Log.d(TAG, "unknown contentType received: $contentType")
                    }
                }
                // OK is sent only after the body is fully handled; failures rethrown by the save
                // helpers land in the catches below.
                call.respond(HttpStatusCode.OK)
            } catch (e: ContentTransformationException) {
                Log.e(TAG, "upload failed: ${e.message}")
                call.response.status(HttpStatusCode.BadRequest)
                call.respond(
                    HttpErrorResponse(
                        errorCode = ErrorCode.INVALID_FORMAT
                    )
                )
            } catch (e: Throwable) {
                Log.e(TAG, "upload failed: ${e.message}")
                call.response.status(HttpStatusCode.BadRequest)
                call.respond(
                    HttpErrorResponse(
                        errorCode = ErrorCode.UNKNOWN,
                        message = e.message
                    )
                )
            }
        }
    }

    /**
     * Ends the transfer and maps the reason header to FinishReason by exact name, using UNKNOWN
     * when the header is missing or does not match.
     */
    private fun finishedRoute(routing: Routing) {
        routing.post("/finished") {
            // Makes any copy loop still running stop at its next chunk.
            isCanceled = true
            vcfContactImporter.terminate()
            val reasonHeader = call.request.headers["reason"]
            val reason = FinishReason.values().find { it.name == reasonHeader }
                ?: FinishReason.UNKNOWN
            Log.d(TAG, "finished received with reason: $reason, header value: $reasonHeader")
            // Scans the saved paths so they appear in media listings; a null MIME-type array
            // leaves the type to the scanner.
            MediaScannerConnection.scanFile(appContext, fileList.toTypedArray(), null) { _, _ -> }
            transferUpdatesLiveData.postValue(TransferUpdate.OnFinish(reason))
            // The sender gets its reply before the delayed shutdown below stops the server.
            call.respond(HttpStatusCode.OK)
            CoroutineScope(Dispatchers.IO).launch {
                //wait for service to finish jobs and then notify on a new event so stop listening will be safe
                DataTransferReceiverService.stop(appContext)
                delay(2000)
                stop()
            }
        }
    }

    /**
     * Total progress is files started divided by totalFilesCount, times 100; with no metadata the
     * divisor is 1. For example, 3 of 12 gives 25.0, and a file fraction of 0.437 becomes 43
     * because toLong truncates.
     */
    internal fun updateProgress(fileName: String, fileProgress: Double) {
        val totalProgress = filesCountProgress.toFloat() / (transferMetadata?.totalFilesCount ?: 1) * 100
        val fileProgressPercentage = (fileProgress * 100).toLong()
        val update = TransferUpdate.OnUpdate(
            name = fileName,
            currentFileProgressPercentage = fileProgressPercentage,
            totalProgressPercentage = totalProgress,
            totalFilesCount = transferMetadata?.totalFilesCount ?: 0,
            filesCountProgress = filesCountProgress
        )
        transferUpdatesLiveData.postValue(update)
    }

    /**
     * Stops the watchdog, clears the port marker and stops the engine with a 2 s grace period and
     * 2 s timeout. It then posts IDLE and a null update, releases the importer and resets every
     * transfer field, so a later start() begins from zero.
     */
    fun stop() {
        stopKeepAliveTimer()
        connectedPort = -1
        try {
            server?.stop(2000, 2000)
        } catch (e: Exception) {
            // Engine stop errors are only logged, so the state reset below still runs.
            Log.e(TAG, "error when stop server: ${e.message}")
        }
        serverStateLiveData.postValue(ServerState.IDLE)
        transferUpdatesLiveData.postValue(null)
        vcfContactImporter.release()
        transferMetadata = null
        totalBytesReceived = 0
        filesCountProgress = 0
        fileList.clear()
        lastKeepAlive = -1
        isCanceled = false
        server = null
    }

    fun getServerAddress(): String? {
        if (connectedPort == -1) {
            return null
        }
        val protocol = if (connectedPort == HTTP_PORT) "http://" else "https://"
        return protocol + getLocalIpAddress() + ":$connectedPort"
    }

    fun transferState(): TransferUpdate? {
        // Returns the current LiveData value, which can lag a postValue not yet delivered.
        return transferUpdatesLiveData.value
    }

    fun serverState(): ServerState {
        return serverStateLiveData.value ?: ServerState.IDLE
    }

    /**
     * Returns the first non-loopback address whose text has a dot (IPv4 form), in the order
     * interfaces are listed.
     */
    private fun getLocalIpAddress(): String? {
        val interfaces = NetworkInterface.getNetworkInterfaces().toList()
        val addresses = interfaces.map { intf ->
            intf.inetAddresses.toList()
        }.flatten()
            .filter { !it.isLoopbackAddress && it.hostAddress?.contains(".") == true }
        return addresses.firstOrNull { !it.isLoopbackAddress }?.hostAddress
    }

    /**
     * start() sets both values and stop() clears both.
     */
    fun isServerRunning() = connectedPort != -1 && server != null

    companion object {
        /**
         * start() configures a connector only for these two ports, and getServerAddress chooses
         * the scheme by comparing with HTTP_PORT.
         */
        const val HTTP_PORT = 8081
        const val HTTPS_PORT = 8443
        /**
         * How long /metadata waits for the user's decision before answering TIMEOUT.
         */
        const val REQUEST_TIMEOUT = 5 * 60 * 1000L // 5 minutes
    }
}
