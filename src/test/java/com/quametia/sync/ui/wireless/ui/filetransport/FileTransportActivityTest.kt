/*
 * Runs FileTransportActivity and FileRestoreActivity end to end under Robolectric. A FileExplore
 * peer on another thread over loopback acts as the other phone, and HostProviders supplies
 * SQLite-backed Contacts, SMS, call-log and MediaStore providers. Sender tests fill those
 * providers and read the files the peer downloads into tmp/new. Receiver tests push files with
 * FileSender, or scan and download as the peer, then check the download folder, the restored rows
 * or the peer's results. Every activity and service controller goes into controllers and is
 * destroyed newest first in tearDown, after the peer is closed.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import android.content.ContentUris
import android.content.ContentValues
import android.os.Environment
import android.os.Looper
import android.provider.CallLog
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import android.provider.Telephony
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.quametia.stubs.HostProviders
import com.quametia.sync.R
import com.quametia.sync.enums.BackupSelectionEnum
import com.quametia.sync.ui.backup_selection.BackupItemBean
import com.quametia.sync.ui.wireless.WirelessSettings
import com.quametia.sync.ui.wireless.logs.AndroidLog
import com.quametia.sync.ui.wireless.transferproto.fileexplore.FileExplore
import com.quametia.sync.ui.wireless.transferproto.fileexplore.FileExploreRequestHandler
import com.quametia.sync.ui.wireless.transferproto.fileexplore.bindSuspend
import com.quametia.sync.ui.wireless.transferproto.fileexplore.connectSuspend
import com.quametia.sync.ui.wireless.transferproto.fileexplore.handshakeSuspend
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.DownloadFilesReq
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.DownloadFilesResp
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.FileExploreDir
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.FileExploreFile
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.ScanDirReq
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.ScanDirResp
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.SendFilesReq
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.SendFilesResp
import com.quametia.sync.ui.wireless.transferproto.fileexplore.requestSendFilesSuspend
import com.quametia.sync.ui.wireless.transferproto.filetransfer.FileDownloader
import com.quametia.sync.ui.wireless.transferproto.filetransfer.FileSender
import com.quametia.sync.ui.wireless.transferproto.filetransfer.FileTransferState
import com.quametia.sync.ui.wireless.transferproto.filetransfer.model.SenderFile
import com.quametia.sync.ui.wireless.ui.connection.awaitMain
import com.quametia.sync.ui.wireless.ui.connection.nextStarted
import com.quametia.sync.ui.wireless.ui.connection.otherPhone
import com.quametia.sync.ui.wireless.ui.connection.startP2pService
import com.quametia.sync.ui.wireless.ui.restoreBackup.FileRestoreActivity
import com.quametia.sync.ui.wireless.ui.transferSuccess.TransferSuccessActivity
import java.io.File
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FileTransportActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val context = RuntimeEnvironment.getApplication()
    private val loopback = InetAddress.getByName("127.0.0.1")
    /**
     * Holds ActivityController and ServiceController objects in creation order.
     */
    private val controllers = mutableListOf<Any>()
    /**
     * The middle handler answers send-file offers; the two built by unused() throw on any request
     * of their kind.
     */
    private val peer = FileExplore(AndroidLog, unused(), object : FileExploreRequestHandler<SendFilesReq, SendFilesResp> {
        // A download starts only when isNew is true; otherwise the handler just answers again.
        override fun onRequest(isNew: Boolean, request: SendFilesReq): SendFilesResp {
            // The new phone downloads what it is offered into its own folder.
            if (isNew) FileDownloader(request.sendFiles, loopback, File(tmp.root, "new"), 1, AndroidLog).start()
            // Returns 512 * 1024 = 524288.
            return SendFilesResp(512 * 1024)
        }
    }, unused())

    /**
     * Generic, so one helper fits any request and response pair; error throws
     * IllegalStateException("unexpected").
     */
    private fun <Req, Resp> unused() = object : FileExploreRequestHandler<Req, Resp> {
        override fun onRequest(isNew: Boolean, request: Req): Resp = error("unexpected")
    }

    @Before
    fun setUp() = HostProviders.install()

    @After
    fun tearDown() {
        peer.close()
        // Reversed, so an activity goes before the service it bound. as? gives null for a
        // ServiceController, and the elvis then casts it.
        controllers.reversed().forEach { (it as? ActivityController<*>)?.destroy() ?: (it as ServiceController<*>).destroy() }
    }

    /**
     * Each selected enum becomes a checked BackupItemBean named after it.
     */
    private fun open(isSender: Boolean, items: List<BackupSelectionEnum> = emptyList()): FileTransportActivity {
        controllers += startP2pService(isSender)
        val beans = items.mapTo(ArrayList()) { BackupItemBean(0, it.name, null, null, it, true) }
        // The fifth argument is !isSender, so the receiving side takes the role
        // ConnectionActivityTest expects of the server.
        val intent = FileTransportActivity.getIntent(context, loopback, loopback, "peer", !isSender, beans)
        return Robolectric.buildActivity(FileTransportActivity::class.java, intent).also { controllers += it }.setup().get()
    }

    /**
     * nextStarted consumes intents, so started activities of other classes are dropped while
     * waiting.
     */
    private fun awaitStarted(type: Class<*>) = awaitMain { nextStarted()?.takeIf { it.component?.className == type.name } }

    /**
     * Every value is stored as its string; for example date 1000 goes in as "1000", and the
     * INTEGER columns convert it back. The !! fails the test if insert gives null.
     */
    private fun insert(uri: android.net.Uri, vararg values: Pair<String, Any>) =
        context.contentResolver.insert(uri, ContentValues().apply { values.forEach { (k, v) -> put(k, v.toString()) } })!!

    /**
     * Reads column 0 of each row in cursor order; use closes the cursor.
     */
    private fun query(uri: android.net.Uri, column: String): List<String> =
        context.contentResolver.query(uri, arrayOf(column), null, null, null)!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    @Test
    fun senderExportsContactsMessagesAndCallLogsAndThePeerReceivesThem() {
        // parseId takes the trailing id of the new row's URI, which the data row below points to.
        val raw = ContentUris.parseId(insert(RawContacts.CONTENT_URI))
        // No display name is given, so the name trigger of ContactsProviderStub builds "Ada
        // Lovelace" from the parts.
        insert(Data.CONTENT_URI, Data.RAW_CONTACT_ID to raw, Data.MIMETYPE to StructuredName.CONTENT_ITEM_TYPE, StructuredName.GIVEN_NAME to "Ada", StructuredName.FAMILY_NAME to "Lovelace")
        // Inserting through the inbox URI lets the provider set the message type.
        insert(Telephony.Sms.Inbox.CONTENT_URI, "address" to "+100", "body" to "See you at 5", "date" to 1000)
        insert(CallLog.Calls.CONTENT_URI, CallLog.Calls.NUMBER to "+200", CallLog.Calls.TYPE to CallLog.Calls.MISSED_TYPE, CallLog.Calls.DATE to 2000, CallLog.Calls.DURATION to 0)
        // The peer listens before the sender screen opens; the thread is never joined.
        otherPhone { peer.bindSuspend(loopback) }

        open(true, listOf(BackupSelectionEnum.Contacts, BackupSelectionEnum.Messages, BackupSelectionEnum.CallLogs))
        // Starting TransferSuccessActivity is the end signal; the files are read only after it.
        awaitStarted(TransferSuccessActivity::class.java)

        val received = File(tmp.root, "new")
        assertTrue(File(received, "selected_contacts.vcf").readText().contains("Ada Lovelace"))
        // Compared as exact text, so key order and spacing of the export matter.
        assertEquals("""[{"address":"+100","date":1000,"body":"See you at 5"}]""", File(received, "selected_messages.json").readText())
        // The missed call is exported with body "Missed" and duration 0.
        assertEquals("""[{"number":"+200","date":2000,"duration":0,"body":"Missed"}]""", File(received, "selected_call_logs.json").readText())
    }

    @Test
    fun receiverDownloadsIntoTheDownloadFolderAndRestoresIntoTheProviders() {
        val sent = tmp.newFolder("old")
        val files = mapOf(
            "selected_contacts.vcf" to "BEGIN:VCARD\r\nVERSION:3.0\r\nN:Lovelace;Ada;;;\r\nFN:Ada Lovelace\r\nTEL:+100\r\nEND:VCARD\r\n",
            "selected_messages.json" to """[{"address":"+100","date":1000,"body":"See you at 5"}]""",
            "selected_call_logs.json" to """[{"number":"+200","date":2000,"duration":7,"body":"Outgoing"}]"""
        ).map { (name, text) ->
            val file = File(sent, name).apply { writeText(text) }
            // Pairs each local file with the name, path, length and time the receiver is told
            // about.
            SenderFile(file, FileExploreFile(name, file.absolutePath, file.length(), file.lastModified()))
        }
        // Opened before the peer thread starts, so the screen is already up when the peer
        // connects.
        open(false)
        otherPhone {
            peer.connectSuspend(loopback)
            peer.handshakeSuspend()
            // FileSender starts before the request that announces the files.
            FileSender(files, loopback, AndroidLog).start()
            peer.requestSendFilesSuspend(files.map { it.exploreFile }, 2)
        }

        // Robolectric records started activities without running them, so this intent is used to
        // build FileRestoreActivity by hand.
        val restore = awaitStarted(FileRestoreActivity::class.java)
        files.forEach { assertEquals(it.file.readText(), File(WirelessSettings.defaultDownloadDir, it.file.name).readText()) }
        // Added to controllers so tearDown destroys it.
        controllers += Robolectric.buildActivity(FileRestoreActivity::class.java, restore).setup()
        awaitStarted(TransferSuccessActivity::class.java)

        // The vCard also gives a phone row, and every data row carries the contact's display name,
        // so membership is checked rather than equality.
        assertTrue("Ada Lovelace" in query(Data.CONTENT_URI, StructuredName.DISPLAY_NAME))
        assertEquals(listOf("See you at 5"), query(Telephony.Sms.CONTENT_URI, "body"))
        assertEquals(listOf("+200"), query(CallLog.Calls.CONTENT_URI, CallLog.Calls.NUMBER))
        // The body "Outgoing" must restore as OUTGOING_TYPE; query returns strings, so the
        // constant is compared as text.
        assertEquals(listOf("${CallLog.Calls.OUTGOING_TYPE}"), query(CallLog.Calls.CONTENT_URI, CallLog.Calls.TYPE))
    }

    @Test
    fun transferWithNothingSelectedShowsTheErrorToast() {
        val activity = open(true)
        activity.openBackupSelectionFragment()
        // Waits until the fragment's view exists and its button is enabled.
        val button = awaitMain {
            (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? BackupSelectionFragment)
                ?.view?.findViewById<Button>(R.id.transfer_btn)?.takeIf { it.isEnabled }
        }
        button.performClick()
        // The toast uses a custom view; view!! fails if the toast has none.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text)
        assertEquals(context.getString(R.string.please_select_at_least_one_item), toast.text)
    }

    @Test
    fun aDroppedConnectionShowsTheErrorState() {
        val activity = open(false)
        otherPhone {
            peer.connectSuspend(loopback)
            peer.handshakeSuspend()
            // Closing right after the handshake drops the connection the receiver just accepted.
            peer.close()
        }
        awaitMain { activity.findViewById<View>(R.id.error_container).takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun peerBrowsesMyFoldersOnlyWhenSharedAndDownloadsTheirFiles() {
        // photos stays empty, so the scan below must list it as a directory of size 0.
        val shared = File(Environment.getExternalStorageDirectory(), "shared").apply { File(this, "photos").mkdirs() }
        // The byte pattern repeats and is not constant, so a misplaced chunk would change the
        // content.
        val note = File(shared, "note.txt").apply { writeBytes(ByteArray(70_000) { it.toByte() }) }
        // Written on the peer thread and read on the test thread.
        val scans = CopyOnWriteArrayList<ScanDirResp>()
        open(false)
        otherPhone {
            peer.connectSuspend(loopback)
            peer.handshakeSuspend()
            val scan = suspend { peer.request(FileExplore.SCAN_DIR, ScanDirReq(shared.path), ScanDirResp::class.java).also { scans += it } }
            // The first scan runs before sharing is on and is expected to come back empty.
            scan()
            // commit writes synchronously, so the next scan sees the setting.
            context.getSharedPreferences("wireless_settings", 0).edit().putBoolean("share_my_dir", true).commit()
            val files = scan().childrenFiles
            val resp = peer.request(FileExplore.DOWNLOAD_FILES, DownloadFilesReq(files, 512 * 1024), DownloadFilesResp::class.java)
            // Uses the connection count from the response.
            FileDownloader(files, loopback, File(tmp.root, "got"), resp.requestFileMaxConn, AndroidLog).start()
        }

        awaitStarted(TransferSuccessActivity::class.java)
        assertEquals(ScanDirResp(shared.path, emptyList(), emptyList()), scans[0])
        val photos = File(shared, "photos")
        assertEquals(ScanDirResp(shared.path, listOf(FileExploreDir("photos", photos.path, 0, photos.lastModified())),
            listOf(FileExploreFile("note.txt", note.path, 70_000, note.lastModified()))), scans[1])
        assertTrue(note.readBytes().contentEquals(File(tmp.root, "got/note.txt").readBytes()))
    }

    @Test
    fun peerGetsNoFileOutsideMySharedStorage() {
        // Lies in the app's own files directory, outside external storage.
        val secret = File(context.filesDir, "secret.txt").apply { writeText("pin 1234") }
        val files = listOf(FileExploreFile(secret.name, secret.path, secret.length(), secret.lastModified()))
        // Sharing is on, so only the file's location decides whether it is served.
        context.getSharedPreferences("wireless_settings", 0).edit().putBoolean("share_my_dir", true).commit()
        // Built here so its state can be polled from the test thread.
        val downloader = FileDownloader(files, loopback, File(tmp.root, "got"), 1, AndroidLog)
        open(false)
        otherPhone {
            peer.connectSuspend(loopback)
            peer.handshakeSuspend()
            peer.request(FileExplore.DOWNLOAD_FILES, DownloadFilesReq(files, 512 * 1024), DownloadFilesResp::class.java)
            downloader.start()
        }
        // Either end state ends the wait; only the missing file is asserted.
        awaitMain { downloader.state.takeIf { it is FileTransferState.Error || it == FileTransferState.Finished } }
        assertFalse(File(tmp.root, "got/secret.txt").exists())
    }

    @Test
    fun backAfterTheSelectionIsClosedDoesNotCrash() {
        val activity = open(true)
        activity.openBackupSelectionFragment()
        val fragment = awaitMain { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? BackupSelectionFragment }
        // commitNow removes the fragment at once, so the back press reaches an activity without
        // it.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun selectionClosedBeforeItsItemsLoadDoesNotCrash() {
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        // Kept so it can be restored after the check.
        val handler = thread.uncaughtExceptionHandler
        // Robolectric runs the main looper on the test thread, so exceptions from posted work
        // reach this handler.
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        val activity = open(true)
        activity.openBackupSelectionFragment()
        // Adds the fragment at once, so it is removed before its posted item loading runs.
        activity.supportFragmentManager.executePendingTransactions()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // Runs the pending work, which then finds the fragment already removed.
        shadowOf(Looper.getMainLooper()).idle()
        thread.uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun restoreRunsOnceWhenTheScreenIsRecreated() {
        // 300 messages with dates 1..300 and bodies "Hi 1" to "Hi 300".
        val messages = (1..300).joinToString(",", "[", "]") { """{"address":"+100","date":$it,"body":"Hi $it"}""" }
        File(WirelessSettings.defaultDownloadDir, "selected_messages.json").writeText(messages)
        // Only the name must match the file written above.
        FileTransferDataManager.setTransferFiles(listOf(FileExploreFile("selected_messages.json", "", 1, 0)))
        // recreate destroys and re-creates the activity after create. Exactly 300 rows afterwards
        // means the restore neither ran twice (600) nor stopped early.
        controllers += Robolectric.buildActivity(FileRestoreActivity::class.java).create().recreate()
        awaitStarted(TransferSuccessActivity::class.java)
        assertEquals(300, query(Telephony.Sms.CONTENT_URI, "body").size)
    }
}
