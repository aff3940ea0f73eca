/*
 * Robolectric tests of the receiving HTTP server, using shared helpers for the sending side.
 * http() sends a request and returns its code and body; for the HTTPS port it trusts only the
 * bundled key store. inBackground() runs a request that blocks on a user answer while waitOnMain()
 * keeps idling the main looper until a condition holds. Tests read the server's LiveData of
 * transfer updates, either as its latest value or through a forever observer that records every
 * update.
 */
package com.quametia.sync.ios

import android.app.Application
import android.os.Environment
import android.os.Looper
import android.provider.ContactsContract.RawContacts
import com.quametia.sync.BuildConfig
import com.quametia.sync.R
import com.quametia.sync.account.migration.VcfContactImporter
import com.quametia.sync.ios.data.FinishReason
import com.quametia.sync.ios.data.TransferUpdate
import com.quametia.stubs.HostProviders
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyStore
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

internal val JSON = mapOf("Content-Type" to "application/json")
/**
 * Describes one Photos file of 3 bytes, so the server reports a total of 1 file.
 */
internal val METADATA = """{"transactionId":7,"senderName":"Dana","transferredCategories":[{"name":"Photos","fileAmount":1,"size":3}],"totalSize":3}""".toByteArray()
internal fun upload(name: String, type: String) =
    mapOf("Content-Type" to "application/octet-stream", "File-Name" to name, "File-Type" to type)

/** The iPhone's side: any HTTP client on 127.0.0.1; HTTPS trusts the app's own key store. */
internal fun http(
    path: String, method: String = "GET", headers: Map<String, String> = emptyMap(),
    body: ByteArray? = null, port: Int = KtorServer.HTTP_PORT
): Pair<Int, String> {
    // HTTPS is chosen by port alone; every other port gets plain HTTP.
    val secure = port == KtorServer.HTTPS_PORT
    val conn = URL("${if (secure) "https" else "http"}://127.0.0.1:$port$path").openConnection() as HttpURLConnection
    if (conn is HttpsURLConnection) {
        // The PKCS12 store bundled as a raw resource is opened with the build-config password, and
        // only its certificates are trusted.
        val keyStore = KeyStore.getInstance("PKCS12").apply {
            RuntimeEnvironment.getApplication().resources.openRawResource(R.raw.up_sync_cert)
                .use { load(it, BuildConfig.SYNC_SERVER_CERT_PASSWORD.toCharArray()) }
        }
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keyStore) }
        conn.sslSocketFactory = SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }.socketFactory
        conn.hostnameVerifier = javax.net.ssl.HostnameVerifier { _, _ -> true } // the certificate names localhost
    }
    conn.requestMethod = method
    headers.forEach(conn::setRequestProperty)
    if (body != null) {
        conn.doOutput = true
        conn.outputStream.use { it.write(body) }
    }
    val code = conn.responseCode
    // Codes of 400 and above are read from the error stream; a missing stream yields an empty
    // body.
    return code to ((if (code < 400) conn.inputStream else conn.errorStream)?.bufferedReader()?.readText() ?: "")
}

/**
 * Each call gets its own single-thread executor, so a request that waits on the server cannot
 * block the test thread.
 */
internal fun <T> inBackground(block: () -> T): Future<T> = Executors.newSingleThreadExecutor().submit(block)

/** Runs the main looper until [value] gives non-null (LiveData posts land there). */
internal fun <T : Any> waitOnMain(timeoutMs: Long = 15_000, value: () -> T?): T {
    // Each pass idles the main looper, checks the value, then sleeps 10 ms; after the timeout,
    // check throws IllegalStateException with the message "timed out".
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class KtorServerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = KtorServer(context, VcfContactImporter(context))

    /**
     * Only the latest posted update, or null before any; a later post replaces an earlier one.
     */
    private fun update() = server.observeTransferUpdates().value

    @After
    fun tearDown() = server.stop()

    @Test
    fun homeRouteConnectsOnlyWithAReason() {
        server.start(KtorServer.HTTP_PORT)
        assertEquals(200, http("/", headers = mapOf("reason" to "connect")).first)
        waitOnMain { update() as? TransferUpdate.OnConnect }
        // A connect request with the reason header gets 200 and posts OnConnect; the same path
        // without the header gets 403.
        assertEquals(403, http("/").first)
    }

    @Test
    fun metadataIsAnsweredByTheUserAndMalformedIsRefused() {
        server.start(KtorServer.HTTP_PORT)
        var previous: TransferUpdate? = null
        // Two rounds: accepting returns 200, and rejecting returns 403 with USER_REJECTED in the
        // body.
        for ((accepted, expected) in listOf(true to 200, false to 403)) {
            val reply = inBackground { http("/metadata", "POST", JSON, METADATA) }
            // Because value still holds the last round's request, the identity check waits for a
            // new OnMetadata object.
            val request = waitOnMain { (update() as? TransferUpdate.OnMetadata)?.takeIf { it !== previous } }
            previous = request
            assertEquals(1, request.metadata.totalFilesCount)
            request.onAction(accepted)
            val (code, body) = reply.get(10, TimeUnit.SECONDS)
            assertEquals(expected, code)
            assertEquals(!accepted, body.contains("\"USER_REJECTED\""))
        }
        // Truncated JSON is refused with 400, and the error body names an errorCode.
        val (code, body) = http("/metadata", "POST", JSON, "{\"senderName\":".toByteArray())
        assertEquals(400, code)
        assertTrue(body, body.contains("errorCode"))
    }

    @Test
    fun uploadedPhotoLandsInPicturesAndNoNameLeavesIt() {
        server.start(KtorServer.HTTP_PORT)
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val photo = byteArrayOf(1, 2, 3)
        // A successful upload writes the exact bytes to Pictures and posts a final update of 100%
        // for that file.
        assertEquals(200, http("/upload", "POST", upload("a.jpg", "Photos"), photo).first)
        assertArrayEquals(photo, File(pictures, "a.jpg").readBytes())
        val progress = waitOnMain { update() as? TransferUpdate.OnUpdate }
        assertEquals("a.jpg" to 100L, progress.name to progress.currentFileProgressPercentage)

        // A name that climbs out of the folder is refused with 400, and no file appears beside
        // Pictures.
        assertEquals(400, http("/upload", "POST", upload("../escaped.jpg", "Photos"), photo).first)
        assertFalse(File(pictures.parentFile, "escaped.jpg").exists())
    }

    @Test
    fun contactsUploadAddsItsContactsToTheAppsAccountAndEachUploadCountsOnce() {
        HostProviders.install()
        server.start(KtorServer.HTTP_PORT)
        val progress = mutableListOf<Pair<String, Long>>()
        var counted = 0
        // A forever observer sees every update, where value would keep only the latest.
        server.observeTransferUpdates().observeForever {
            if (it is TransferUpdate.OnUpdate) {
                progress += it.name to it.currentFileProgressPercentage
                counted = it.filesCountProgress
            }
        }
        // Two minimal vCards with CRLF line ends, joined into one upload.
        val vcf = listOf("Lovelace;Ada", "Turing;Alan").joinToString("") { "BEGIN:VCARD\r\nVERSION:3.0\r\nN:$it;;;\r\nEND:VCARD\r\n" }
        val reply = inBackground { http("/upload", "POST", upload("c.vcf", "Contacts"), vcf.toByteArray()) }
        assertEquals(200, waitOnMain { if (reply.isDone) reply.get().first else null })
        // Contacts progress is reported under the category name Contacts, not the uploaded file
        // name.
        assertEquals("Contacts" to 100L, progress.last { it.first == "Contacts" })
        val accountType = context.getString(R.string.up_account_type)
        context.contentResolver.query(RawContacts.CONTENT_URI, null, "${RawContacts.ACCOUNT_TYPE} = ?", arrayOf(accountType), null)!!
            .use { assertEquals(2, it.count) }

        val before = progress.size
        assertEquals(200, http("/upload", "POST", upload("p", "Passwords"), "{\"logins\":[]}".toByteArray()).first)
        // After the passwords upload the files count is 2, so the contacts upload counted as one
        // file, not one per contact.
        assertEquals(2, waitOnMain { counted.takeIf { progress.size > before } })
    }

    @Test
    fun passwordsAreSavedPrivatelyUnderSafeNamesAndAMalformedLineIsRefused() {
        server.start(KtorServer.HTTP_PORT)
        // The symbol and slash are dropped from the first title, which leaves two logins with the
        // same file name; one gets a (1) suffix.
        val line = """{"logins":[{"title":"Mail ✉/1","content":"c2VjcmV0"},{"title":"Mail 1"}]}"""
        assertEquals(200, http("/upload", "POST", upload("p", "Passwords"), line.toByteArray()).first)
        // Saved in Documents under the app's private files directory, not in shared storage.
        val documents = File(context.filesDir, Environment.DIRECTORY_DOCUMENTS)
        assertEquals(listOf("Mail 1 (1).json", "Mail 1.json"), documents.list()!!.sorted())
        // The file holds the login as its own JSON object, exactly as sent.
        assertEquals("""{"title":"Mail 1"}""", File(documents, "Mail 1.json").readText())

        // A body that is not JSON is refused with 400, and the error reports UNKNOWN.
        val (code, body) = http("/upload", "POST", upload("p", "Passwords"), "logins".toByteArray())
        assertEquals(400, code)
        assertTrue(body, body.contains("UNKNOWN"))
    }

    @Test
    fun finishedPostsTheOutcomeAndStopsTheService() {
        server.start(KtorServer.HTTP_PORT)
        // /finished posts OnFinish with the given reason, stops the receiver service, and then the
        // server returns to IDLE with the update cleared to null.
        assertEquals(200, http("/finished", "POST", mapOf("reason" to "CANCEL")).first)
        assertEquals(FinishReason.CANCEL, waitOnMain { (update() as? TransferUpdate.OnFinish)?.reason })
        val stopped = waitOnMain { shadowOf(context).nextStoppedService }
        assertEquals(DataTransferReceiverService::class.java.name, stopped.component?.className)
        waitOnMain { server.serverState().takeIf { it == KtorServer.ServerState.IDLE && update() == null } }
    }

    @Test
    fun httpsPortAnswersWithTheKeyStore() {
        server.start(KtorServer.HTTPS_PORT)
        // A connect request over the HTTPS port succeeds with the bundled key store as the only
        // trust.
        assertEquals(200, http("/", headers = mapOf("reason" to "connect"), port = KtorServer.HTTPS_PORT).first)
    }
}
