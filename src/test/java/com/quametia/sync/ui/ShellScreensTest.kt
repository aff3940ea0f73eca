/*
 * Robolectric tests start each shell screen on its own, click its buttons, and read the next
 * started intent from the shadow application to check where the screen routes. Routing state lives
 * in the "my_pref" shared preferences under PreferenceConstant keys, which tests set before
 * starting a screen or check afterwards. HostProviders.install() sets up content providers, which
 * are filled through the content resolver before the screens that count or migrate data run. The
 * network type is faked through shadow NetworkCapabilities, and runtime permissions through the
 * shadow application.
 */
package com.quametia.sync.ui

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quametia.stubs.HostProviders
import com.quametia.sync.DeviceOs
import com.quametia.sync.R
import com.quametia.sync.constants.PreferenceConstant
import com.quametia.sync.data.repository.DataProviderImp
import com.quametia.sync.data.repository.PreferenceHelper
import com.quametia.sync.di.adapter.RVAdapter
import com.quametia.sync.enums.BackupSelectionEnum
import com.quametia.sync.ui.backup_selection.BackupItemBean
import com.quametia.sync.ui.backup_selection.BackupSelectionActivity
import com.quametia.sync.ui.charge.ChargeActivity
import com.quametia.sync.ui.download_app.DownloadAppActivity
import com.quametia.sync.ui.intro.IntroActivity
import com.quametia.sync.ui.long_transfer_time.LongTransferTimeActivity
import com.quametia.sync.ui.long_transfer_time.LongTransferTimeVM
import com.quametia.sync.ui.os_selection.OsSelectionActivity
import com.quametia.sync.ui.ready_screen.ReadyScreenActivity
import com.quametia.sync.ui.run_time_permission.PermissionNeededActivity
import com.quametia.sync.ui.run_time_permission.RunTimePermissionActivity
import com.quametia.sync.ui.transfer_mode.TransferModeSelectionActivity
import com.quametia.sync.ui.welcome_receiver.WelcomeReceiverActivity
import com.quametia.sync.ui.welcome_sender.WelcomeSenderActivity
import com.quametia.sync.ui.wireless.ui.connection.ConnectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.InetAddress

/** Jobs 2-9: the shell screens from their own screens, as the app joins them. */
@RunWith(RobolectricTestRunner::class)
class ShellScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The tests rely on the screens reading this same file name in private mode (0), so writes
     * made here are seen by the screens.
     */
    private val prefs = app.getSharedPreferences("my_pref", 0)

    /**
     * setup() runs create, start and resume; without a given intent, a plain one aimed at the
     * class is used.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().get()

    /**
     * Clicks the view and then drains the main looper, so any activity start posted by the click
     * has happened before next() is read.
     */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Pops the oldest recorded started-activity intent, or null when none is left; each call
     * consumes one.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    private fun sender(isSender: Boolean) = prefs.edit().putBoolean(PreferenceConstant.IS_SENDER, isSender).commit()

    /**
     * Defaults to true, so an unset flag reads as sender.
     */
    private fun isSender() = prefs.getBoolean(PreferenceConstant.IS_SENDER, true)

    @Test
    fun chargeNextOpensWelcomeSenderAsSender() {
        sender(false)
        val charge = start(ChargeActivity::class.java)
        charge.click(R.id.next_btn)
        assertEquals(WelcomeSenderActivity::class.java.name, next()!!.component!!.className)
        // The click must both set the flag to sender and finish the charge screen.
        assertTrue(isSender() && charge.isFinishing)
    }

    @Test
    fun welcomeSenderOffersReceivingOnlyOnVendorPhones() {
        val other = start(WelcomeSenderActivity::class.java)
        // With the default Robolectric manufacturer, the send button is invisible and receive
        // leads to the permission screen while the flag stays sender.
        assertEquals(View.INVISIBLE, other.findViewById<View>(R.id.send_files_btn).visibility)
        other.click(R.id.receive_files_btn)
        assertEquals(RunTimePermissionActivity::class.java.name, next()!!.component!!.className)
        assertTrue(isSender())

        // With the vendor manufacturer string, send becomes visible and receive goes to OS
        // selection with the flag switched to receiver.
        ShadowBuild.setManufacturer("UNPLUGGED Technologies Ltd.")
        val vendor = start(WelcomeSenderActivity::class.java)
        assertEquals(View.VISIBLE, vendor.findViewById<View>(R.id.send_files_btn).visibility)
        vendor.click(R.id.receive_files_btn)
        assertEquals(OsSelectionActivity::class.java.name, next()!!.component!!.className)
        assertFalse(isSender())
    }

    /**
     * Installs providers, optionally adds an account of the app's type, starts the
     * welcome-receiver screen, then polls up to 200 rounds of idle plus a 10 ms sleep (about 2
     * seconds) because the migration flag is set asynchronously. It returns the flag only after
     * checking that the loading overlay is gone.
     */
    private fun migrate(withAccount: Boolean): Boolean {
        HostProviders.install()
        if (withAccount) shadowOf(AccountManager.get(app)).addAccount(Account("a", app.getString(R.string.up_account_type)))
        val screen = start(WelcomeReceiverActivity::class.java)
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (prefs.getBoolean(PreferenceConstant.CONTACT_MIGRATION_DONE, false)) break
            Thread.sleep(10)
        }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.loading_wrapper).visibility)
        return prefs.getBoolean(PreferenceConstant.CONTACT_MIGRATION_DONE, false)
    }

    @Test
    fun welcomeReceiverMigratesContactsOnlyWithTheAppAccount() {
        // Without the account the flag stays false; adding the account in the second call makes it
        // true.
        assertFalse(migrate(withAccount = false))
        assertTrue(migrate(withAccount = true))
    }

    /**
     * Gives the active network capabilities with a single transport: wifi when on, cellular
     * otherwise.
     */
    private fun wifi(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(if (on) NetworkCapabilities.TRANSPORT_WIFI else NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Test
    fun osChoiceIsKeptAndReadyScreenRoutesByItOverWifi() {
        wifi(true)
        // With no saved OS choice, next on the ready screen goes to OS selection.
        start(ReadyScreenActivity::class.java).click(R.id.next_btn)
        assertEquals(OsSelectionActivity::class.java.name, next()!!.component!!.className)

        val os = start(OsSelectionActivity::class.java)
        os.click(R.id.android_layout)
        os.click(R.id.next_btn)
        val download = next()!!
        assertEquals(DownloadAppActivity::class.java.name, download.component!!.className)
        // The chosen OS is passed on as the serializable "device_os" extra.
        assertEquals(DeviceOs.ANDROID, download.getSerializableExtra("device_os"))

        // Once Android has been picked, the ready screen goes straight to ConnectionActivity, so
        // the choice is kept between screens; on cellular the same click starts nothing.
        start(ReadyScreenActivity::class.java).click(R.id.next_btn)
        assertEquals(ConnectionActivity::class.java.name, next()!!.component!!.className)
        wifi(false)
        start(ReadyScreenActivity::class.java).click(R.id.next_btn)
        assertNull(next())
    }

    /**
     * Joins both permission arrays so every permission the screen may request can be granted at
     * once.
     */
    private fun permissions() = listOf(R.array.permissions_list_base, R.array.permissions_list_greater_12)
        .flatMap { app.resources.getStringArray(it).toList() }

    @Test
    fun permissionsGrantedGoOnDeniedOpenPermissionNeeded() {
        val denied = start(RunTimePermissionActivity::class.java)
        denied.click(R.id.allow_btn)
        val request = shadowOf(denied).lastRequestedPermission
        // Answers every requested permission with -1, which is PERMISSION_DENIED, as if the user
        // refused.
        denied.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { -1 })
        shadowOf(Looper.getMainLooper()).idle()
        val needed = next()!!
        assertEquals(PermissionNeededActivity::class.java.name, needed.component!!.className)
        // A denial leads to PermissionNeededActivity with the forward-to-settings extra set to
        // true.
        assertTrue(needed.getBooleanExtra(PermissionNeededActivity.EXTRA_IS_FORWARD_TO_SETTING, false))

        // With all permissions granted beforehand, allow moves on to transfer mode selection and
        // stores PERMISSION_GRANTED.
        shadowOf(app).grantPermissions(*permissions().toTypedArray())
        val granted = start(RunTimePermissionActivity::class.java)
        granted.click(R.id.allow_btn)
        assertEquals(TransferModeSelectionActivity::class.java.name, next()!!.component!!.className)
        assertTrue(prefs.getBoolean(PreferenceConstant.PERMISSION_GRANTED, false))
    }

    @Test
    fun transferModeRoutesSenderAndReceiver() {
        sender(true)
        // The screen routes and finishes during its own setup, with no click: a sender goes to
        // ConnectionActivity and a receiver goes to ReadyScreenActivity.
        assertTrue(start(TransferModeSelectionActivity::class.java).isFinishing)
        assertEquals(ConnectionActivity::class.java.name, next()!!.component!!.className)
        sender(false)
        start(TransferModeSelectionActivity::class.java)
        assertEquals(ReadyScreenActivity::class.java.name, next()!!.component!!.className)
    }

    @Test
    fun introPagesAdvanceAndStartOpensOsSelection() {
        val intro = start(IntroActivity::class.java)
        val pager = intro.binding.viewPagerIntro
        // There are three intro pages; one next click moves to index 1, whose title is the cable
        // string.
        assertEquals(3, pager.adapter!!.itemCount)
        intro.click(R.id.btnNext)
        assertEquals(1, pager.currentItem)
        assertEquals(app.getString(R.string.find_your_old_phone_s_cable), intro.binding.vm!!.obrIntroBean.get()!!.title)
        intro.click(R.id.start_btn)
        assertEquals(OsSelectionActivity::class.java.name, next()!!.component!!.className)
    }

    @Test
    fun backupSelectionCountsTheProvidersAndSendsMediaPastTheSizeWarning() {
        HostProviders.install()
        val resolver = app.contentResolver
        // Inserts two call log rows, one contact without an account name, and two audio files, one
        // of them under Android/data.
        repeat(2) { resolver.insert(CallLog.Calls.CONTENT_URI, ContentValues().apply { put(CallLog.Calls.NUMBER, "12$it") }) }
        resolver.insert(ContactsContract.RawContacts.CONTENT_URI, ContentValues().apply { putNull(ContactsContract.RawContacts.ACCOUNT_NAME) })
        resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, "/sdcard/Music/a.mp3"); put(MediaStore.MediaColumns.SIZE, 10L)
        })
        resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, "/sdcard/Android/data/x/b.mp3"); put(MediaStore.MediaColumns.SIZE, 10L)
        })
        val loopback = InetAddress.getLoopbackAddress()
        val screen = start(BackupSelectionActivity::class.java,
            BackupSelectionActivity.getIntent(app, loopback, loopback, "peer", false))
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        val adapter = screen.findViewById<RecyclerView>(R.id.backupSelectionRv).adapter as RVAdapter<BackupItemBean, *>
        val rows = adapter.list!!
        // Only these three rows appear, showing one contact, two call logs and one music file, so
        // the audio file under Android/data is not counted.
        assertEquals(listOf("Contacts" to "1 Files", "Call Logs" to "2 Files", "Music" to "1 Files"), rows.map { it.title to it.subtitle })

        // The transfer button opens LongTransferTimeActivity, the size warning, rather than
        // sending directly.
        screen.click(R.id.transfer_btn)
        assertEquals(LongTransferTimeActivity::class.java.name, next()!!.component!!.className)

        // The observer records where an insert notification starts, and assigning index 1 through
        // the adapter's set operator must report an insertion at position 1.
        var inserted = -1
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted = positionStart }
        })
        adapter[1] = rows[0]
        assertEquals(1, inserted)
    }

    @Test
    fun longTransferSizeCountsDocuments() {
        HostProviders.install()
        app.contentResolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, "/sdcard/Documents/a.pdf"); put(MediaStore.MediaColumns.SIZE, 10L)
            put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
        })
        val documents = BackupItemBean(R.drawable.ic_audio, "Documents", null, null, BackupSelectionEnum.Documents, true)
        // calculateTotalSize over the single Documents bean must return the 10-byte size of the
        // inserted PDF row, so documents are summed from the MediaStore files table.
        assertEquals(10L, LongTransferTimeVM(DataProviderImp(PreferenceHelper(prefs))).calculateTotalSize(app, listOf(documents)))
    }
}
