/*
 * Robolectric tests of exporting contacts to vCard, importing vCard into the app's own account,
 * and migrating contacts out of that account. HostProviders.install() runs before each test, and
 * tests call it again before an import, then expect exactly the imported contacts. addContact()
 * writes one raw contact with its data rows, and export() runs the exporter and reads the file
 * back. import() records each (total, done) progress call, and count() counts raw contacts
 * matching a selection.
 */
package com.quametia.sync.account.migration

import android.accounts.AccountManager
import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Event
import android.provider.ContactsContract.CommonDataKinds.Note
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import com.quametia.stubs.HostProviders
import com.quametia.sync.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactsVcfTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The same string resource that the authenticator metadata declares as its account type, as
     * the migration test checks.
     */
    private val accountType = context.getString(R.string.up_account_type)
    private val file = File(context.cacheDir, "contacts.vcf")

    /**
     * Expected export of the two contacts below: vCard 3.0, mobile written as CELL, the note's
     * semicolon escaped as \; and the prefix in the fourth N field. trimIndent drops the final
     * newline, so one is added back to match the file's last line end.
     */
    private val twoContacts = """
        BEGIN:VCARD
        VERSION:3.0
        N:Lee;Ana;;;
        FN:Ana Lee
        TEL;TYPE=CELL:+1 555 0100
        TEL;TYPE=HOME:+1 555 0101
        EMAIL;TYPE=WORK:ana@example.com
        ADR;TYPE=HOME:;;1 Main St;Springfield;IL;62701;USA
        NOTE:Met at work\; likes tea
        BDAY:1990-05-17
        END:VCARD
        BEGIN:VCARD
        VERSION:3.0
        N:Oak;Cy;;Dr;
        FN:Dr Cy Oak
        TEL;TYPE=WORK:+44 20 7946 0000
        END:VCARD
    """.trimIndent() + "\n"

    @Before
    fun setUp() = HostProviders.install()

    private fun addContact(vararg rows: Pair<String, Map<String, Any>>) {
        // Empty values create a raw contact with no account; its parsed id ties the data rows to
        // it.
        val raw = ContentUris.parseId(context.contentResolver.insert(RawContacts.CONTENT_URI, ContentValues())!!)
        rows.forEach { (mimetype, columns) ->
            context.contentResolver.insert(Data.CONTENT_URI, ContentValues().apply {
                put(Data.RAW_CONTACT_ID, raw)
                put(Data.MIMETYPE, mimetype)
                // Every value is stored as text, so the int type codes such as Phone.TYPE_MOBILE
                // go in as their decimal strings.
                columns.forEach { (k, v) -> put(k, v.toString()) }
            })
        }
    }

    private fun export(): String {
        runBlocking { ContactsExporter(context).exportContacts(file) }
        return file.readText()
    }

    private fun count(selection: String, vararg args: String) =
        context.contentResolver.query(RawContacts.CONTENT_URI, null, selection, arrayOf(*args), null)!!.use { it.count }

    private fun import(vcf: String): List<Pair<Int, Int>> {
        val progress = mutableListOf<Pair<Int, Int>>()
        // The callback receives the total first and the done count second, and each call is kept
        // in order.
        VcfContactImporter(context).importFromInputStream(vcf.byteInputStream()) { total, done -> progress += total to done }
        return progress
    }

    @Test
    fun exportWritesEveryContactAndImportGivesItBackUnderTheAppsAccount() {
        addContact(
            StructuredName.CONTENT_ITEM_TYPE to mapOf(StructuredName.GIVEN_NAME to "Ana", StructuredName.FAMILY_NAME to "Lee"),
            Phone.CONTENT_ITEM_TYPE to mapOf(Phone.NUMBER to "+1 555 0100", Phone.TYPE to Phone.TYPE_MOBILE),
            Phone.CONTENT_ITEM_TYPE to mapOf(Phone.NUMBER to "+1 555 0101", Phone.TYPE to Phone.TYPE_HOME),
            Email.CONTENT_ITEM_TYPE to mapOf(Email.ADDRESS to "ana@example.com", Email.TYPE to Email.TYPE_WORK),
            StructuredPostal.CONTENT_ITEM_TYPE to mapOf(
                StructuredPostal.STREET to "1 Main St", StructuredPostal.CITY to "Springfield", StructuredPostal.REGION to "IL",
                StructuredPostal.POSTCODE to "62701", StructuredPostal.COUNTRY to "USA", StructuredPostal.TYPE to StructuredPostal.TYPE_HOME
            ),
            Note.CONTENT_ITEM_TYPE to mapOf(Note.NOTE to "Met at work; likes tea"),
            Event.CONTENT_ITEM_TYPE to mapOf(Event.START_DATE to "1990-05-17", Event.TYPE to Event.TYPE_BIRTHDAY)
        )
        addContact(
            StructuredName.CONTENT_ITEM_TYPE to mapOf(StructuredName.PREFIX to "Dr", StructuredName.GIVEN_NAME to "Cy", StructuredName.FAMILY_NAME to "Oak"),
            Phone.CONTENT_ITEM_TYPE to mapOf(Phone.NUMBER to "+44 20 7946 0000", Phone.TYPE to Phone.TYPE_WORK)
        )
        assertEquals(twoContacts, export())

        HostProviders.install()
        // Two cards give (2, 1) then (2, 2): one call per imported card, with the total known from
        // the first call.
        assertEquals(listOf(2 to 1, 2 to 2), import(file.readText()))
        assertEquals(2, count("${RawContacts.ACCOUNT_TYPE} = ?", accountType))
        // Exporting the imported contacts yields the same text again, so nothing is lost or
        // reordered on the round trip.
        assertEquals(twoContacts, export())
    }

    @Test
    fun contactWithoutNameStillExports() {
        addContact(Phone.CONTENT_ITEM_TYPE to mapOf(Phone.NUMBER to "+1 555 0102", Phone.TYPE to Phone.TYPE_MOBILE))
        // With no name row, neither an N nor an FN line is written; the card holds only the phone.
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nTEL;TYPE=CELL:+1 555 0102\nEND:VCARD\n", export())
    }

    @Test
    fun emptyProviderExportsEmptyFile() {
        // Stale text is written first, so an empty result shows that the exporter overwrites the
        // file even when there is nothing to export.
        file.writeText("left from an earlier export")
        assertEquals("", export())
    }

    @Test
    fun exportThatCannotWriteItsFileReportsFailure() {
        // The target sits under contacts.vcf, which is not a directory, so the write cannot
        // succeed; exportContacts returns false instead of throwing.
        assertEquals(false, runBlocking { ContactsExporter(context).exportContacts(File(file, "contacts.vcf")) })
    }

    @Test
    fun addressWithLineBreakAndCommaSurvivesExportAndImport() {
        // A line break in the street and a comma in the city both need escaping inside an ADR
        // value, and the test requires the second export to match the first byte for byte.
        addContact(
            StructuredName.CONTENT_ITEM_TYPE to mapOf(StructuredName.GIVEN_NAME to "Ana"),
            StructuredPostal.CONTENT_ITEM_TYPE to mapOf(
                StructuredPostal.STREET to "1 Main St\nApt 2", StructuredPostal.CITY to "Springfield, West", StructuredPostal.TYPE to StructuredPostal.TYPE_HOME
            )
        )
        val exported = export()
        HostProviders.install()
        import(exported)
        assertEquals(exported, export())
    }

    @Test
    fun birthdayWithTimeInUtcIsKeptAndTheOtherCardsStillImport() {
        import(twoContacts.replace("BDAY:1990-05-17", "BDAY:1990-05-17T12:00:00Z"))
        assertEquals(twoContacts, export())
    }

    @Test
    fun migrationRunsOnlyWithTheAppsOwnAccount() {
        // single() requires exactly one authenticator service in this package; its metadata XML is
        // read to find the declared account type.
        val service = context.packageManager.queryIntentServices(
            Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(context.packageName), PackageManager.GET_META_DATA
        ).single().serviceInfo
        val xml = service.loadXmlMetaData(context.packageManager, AccountManager.AUTHENTICATOR_META_DATA_NAME)
        // Advances the parser past the document start to the account-authenticator element.
        while (xml.name != "account-authenticator") xml.next()
        assertEquals(R.string.up_account_type, xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "accountType", 0))

        val task = ContactMigrationTask(context)
        // Returns false on an empty store and true once an import has put contacts under the app's
        // account type.
        assertFalse(task.checkAccountExistByType())
        import(twoContacts)
        assertTrue(task.checkAccountExistByType())
    }

    @Test
    fun migrationMovesTheAccountsContactsToLocalContacts() {
        import(twoContacts)
        runBlocking { ContactMigrationTask(context).migrateContacts() }
        // After migration no raw contact keeps the app's account type, both have no account, and
        // their export is unchanged.
        assertEquals(0, count("${RawContacts.ACCOUNT_TYPE} = ?", accountType))
        assertEquals(2, count("${RawContacts.ACCOUNT_TYPE} IS NULL"))
        assertEquals(twoContacts, export())
    }
}
