/*
 * Reads vCards and stores each one in the Android contacts provider as a raw contact with its data
 * rows, under one account. addVCardsToAndroidAccount is called directly or through
 * importFromInputStream. It first makes sure the account exists. Then, for each card, it appends
 * one RawContacts insert followed by the data-row inserts from the private add* helpers, which
 * point back at that insert by its index in a shared operations list. flushBatch sends the list
 * with applyBatch and clears it only between cards, so a card's rows are never split across two
 * batches. terminate(), called from another thread, stops the loop before the next card, and
 * release() clears that flag.
 */
package com.quametia.sync.account.migration

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.Context
import android.provider.ContactsContract
import android.util.Log
import com.quametia.sync.R
import ezvcard.Ezvcard
import ezvcard.VCard
import ezvcard.parameter.AddressType
import ezvcard.parameter.EmailType
import ezvcard.parameter.TelephoneType
import ezvcard.property.FormattedName
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Every call on one instance shares the terminated flag, so stopping one import also stops any
 * other running import on the same instance.
 */
class VcfContactImporter(private val context: Context) {

    private val TAG = "VcfContactImporter"
    /**
     * Volatile so a terminate() call from another thread is seen by the loop, which reads the flag
     * at the start of each card.
     */
    @Volatile
    private var terminated = false

    /** Returns false when a card or a batch could not be saved; the other cards are still added. */
    fun addVCardsToAndroidAccount(
        vcards: List<VCard>,
        accountName: String,
        accountType: String,
        batchContacts: Int = 50,
        maxOpsPerBatch: Int = 400,
        onUpdate: (Double) -> Unit
    ): Boolean {
        // Any exception that escapes the per-card handling, such as one from AccountManager or
        // from onUpdate, makes the whole call return false, and cards already flushed stay saved.
        try {
            val am = AccountManager.get(context)
            val accounts = am.getAccountsByType(accountType)
            // The account is matched by name within the given type, and the result of
            // addAccountExplicitly is not checked.
            if (accounts.none { it.name == accountName }) {
                am.addAccountExplicitly(Account(accountName, accountType), null, null)
            }

            val cr = context.contentResolver

            var processed = 0
            val total = vcards.size
            // The initial capacity leaves room beyond maxOpsPerBatch because a flush is checked
            // only after a whole card, so one card can push the list past the limit.
            val operations = ArrayList<ContentProviderOperation>(maxOpsPerBatch + 50)
            var allSaved = true

            for (vcard in vcards) {
                // Operations queued before the stop are still applied. The flag stays set until
                // release(), so a later call on this instance adds nothing and returns true.
                if (terminated) {
                    return flushBatch(operations, cr) && allSaved
                }

                // startIdx is the position of this card's RawContacts insert in the current list.
                // Every data row of the card uses it as a back reference to get the new raw
                // contact id. This works only because the list is cleared between cards, never
                // during one.
                val startIdx = operations.size
                operations.add(
                    ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                        .withYieldAllowed(true)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, accountName)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, accountType)
                        .withValue(ContactsContract.RawContacts.AGGREGATION_MODE, ContactsContract.RawContacts.AGGREGATION_MODE_DISABLED)
                        .build()
                )

                try {
                    addNameData(operations, vcard, startIdx)
                    addPhoneNumbers(operations, vcard, startIdx)
                    addEmails(operations, vcard, startIdx)
                    addAddresses(operations, vcard, startIdx)
                    addOrganizations(operations, vcard, startIdx)
                    addWebsites(operations, vcard, startIdx)
                    addNotes(operations, vcard, startIdx)
                    addBirthday(operations, vcard, startIdx)
                    addNicknames(operations, vcard, startIdx)
                    // A card that makes any helper throw, for example a birthday whose temporal
                    // cannot become an Instant, lands in the catch below.
                    addPhoto(operations, vcard, startIdx)
                } catch (e: Exception) {
                    Log.e(TAG, "card skipped: ${e.message}")
                    // Removes every operation this card queued, including its RawContacts insert.
                    // The list then ends where it did before the card, so the back-reference
                    // indexes of later cards stay correct.
                    operations.subList(startIdx, operations.size).clear()
                    allSaved = false
                }

                processed++
                val shouldFlush = operations.size >= maxOpsPerBatch || processed % batchContacts == 0
                // With the defaults, a batch goes out every 50 cards or as soon as 400 or more
                // operations are queued. A failed batch loses all cards in it and only sets
                // allSaved to false.
                if (shouldFlush && !flushBatch(operations, cr)) allSaved = false

                // Percent of cards handled so far, including skipped ones. For example, 3 of 8
                // gives 37.5. coerceAtLeast guards the division, although an empty list never
                // enters the loop.
                onUpdate(processed * 100.0 / total.coerceAtLeast(1))
            }

            // Sends whatever the last partial batch holds.
            if (!flushBatch(operations, cr)) allSaved = false

            Log.d(TAG, "contacts processed: $processed")
            return allSaved
        } catch (e: Exception) {
            Log.e(TAG, "error: ${e.message}")
            return false
        }
    }

    /**
     * Parses every vCard of the stream and adds them to the app's account. onProgress gets the
     * number of cards and how many of them are added so far. Throws when a card or a batch could
     * not be saved, after adding the others.
     */
    fun importFromInputStream(input: InputStream, onProgress: (total: Int, progress: Int) -> Unit) {
        // use closes the stream after parsing, and all cards are held in memory before any is
        // written.
        val vCards = input.use { Ezvcard.parse(it).all() }
        val accountName = context.getString(R.string.up_account_name)
        val accountType = context.getString(R.string.up_account_type)
        // Turns the percent back into a card count. For example, 37.5 percent of 8 cards gives
        // 3.0, which rounds to 3.
        val allSaved = addVCardsToAndroidAccount(vCards, accountName, accountType) { percent ->
            onProgress(vCards.size, (percent * vCards.size / 100).roundToInt())
        }
        // check throws IllegalStateException only after every other card has been written.
        check(allSaved) { "some contacts could not be saved" }
    }

    private fun flushBatch(operations: ArrayList<ContentProviderOperation>, cr: ContentResolver): Boolean {
        // An empty list counts as success without calling the provider.
        if (operations.isEmpty()) return true
        return try {
            cr.applyBatch(ContactsContract.AUTHORITY, operations)
            true
        } catch (e: Exception) {
            Log.e(TAG, "applyBatch error: ${e.message}")
            false
        } finally {
            // The list is cleared even when applyBatch throws, so failed operations are dropped
            // rather than retried and the next card starts at index 0.
            operations.clear()
        }
    }

    /**
     * Prefers the structured N property and writes only the parts that are present, joining
     * multi-valued parts with spaces. Without N, the FN value goes in as DISPLAY_NAME. With
     * neither, the card gets no name row.
     */
    private fun addNameData(operations: ArrayList<ContentProviderOperation>, vcard: VCard, startIdx: Int) {
        val n = vcard.structuredName
        if (n != null) {
            val b = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, startIdx)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withYieldAllowed(true)

            n.prefixes?.let { b.withValue(ContactsContract.CommonDataKinds.StructuredName.PREFIX, it.joinToString(" ")) }
            n.given?.let { b.withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, it) }
            n.family?.let { b.withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, it) }
            // Every additional name goes into MIDDLE_NAME, so "Ann" and "Marie" become "Ann
            // Marie".
            n.additionalNames?.let { names ->
                b.withValue(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME, names.joinToString(" "))
            }
            n.suffixes?.let { b.withValue(ContactsContract.CommonDataKinds.StructuredName.SUFFIX, it.joinToString(" ")) }

            operations.add(b.build())
        } else {
            val fn: FormattedName? = vcard.formattedName
            if (fn?.value != null) {
                val b = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, startIdx)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, fn.value)
                    .withYieldAllowed(true)
                operations.add(b.build())
            }
        }
    }

    private fun addPhoneNumbers(operations: ArrayList<ContentProviderOperation>, vcard: VCard, startIdx: Int) {
        // Adds one phone row per TEL property, including duplicates.
        vcard.telephoneNumbers.forEach { tel ->
            val b = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, startIdx)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, tel.text)
                .withYieldAllowed(true)

            var type = ContactsContract.CommonDataKinds.Phone.TYPE_OTHER
            var label: String? = null
            if (tel.types.isNotEmpty()) {
                // The first matching branch wins, in this order. Types CELL and HOME give
                // TYPE_MOBILE, and types VOICE and WORK give TYPE_WORK because WORK is checked
                // before VOICE.
                when {
                    tel.types.contains(TelephoneType.CELL) -> type = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                    tel.types.contains(TelephoneType.HOME) -> type = ContactsContract.CommonDataKinds.Phone.TYPE_HOME
                    tel.types.contains(TelephoneType.WORK) -> type = ContactsContract.CommonDataKinds.Phone.TYPE_WORK
                    // Every FAX number is stored as a work fax, whatever other types it has.
                    tel.types.contains(TelephoneType.FAX) -> type = ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK
                    tel.types.contains(TelephoneType.PAGER) -> type = ContactsContract.CommonDataKinds.Phone.TYPE_PAGER
                    tel.types.contains(TelephoneType.VOICE) -> {
                        // plain voice numbers stay TYPE_OTHER
                    }
                    else -> {
                        type = ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM
                        label = tel.types.first().value
                    }
                }
            }

            b.withValue(ContactsContract.CommonDataKinds.Phone.TYPE, type)
            label?.let { b.withValue(ContactsContract.CommonDataKinds.Phone.LABEL, it) }

            // Any positive PREF parameter marks the row as primary. When several numbers carry
            // PREF, each of them gets IS_PRIMARY.
            if ((tel.pref ?: 0) > 0) {
                b.withValue(ContactsContract.Data.IS_PRIMARY, 1)
            }

            operations.add(b.build())
        }
    }

    private fun addEmails(operations: ArrayList<ContentProviderOperation>, vcard: VCard, startIdx: Int) {
        // Email properties without a value are skipped. The rest follow the same type and PREF
        // rules as phone numbers, with HOME checked before WORK.
        vcard.emails.forEach { email ->
            if (email.value == null) return@forEach
            val b = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID, startIdx)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Email.ADDRESS, email.value)
                .withYieldAllowed(true)

            var type = ContactsContract.CommonDataKinds.Email.TYPE_OTHER
            var label: String? = null
            if (email.types.isNotEmpty()) {
                when {
                    email.types.contains(EmailType.HOME) -> type = ContactsContract.CommonDataKinds.Email.TYPE_HOME
                    email.types.contains(EmailType.WORK) -> type = ContactsContract.CommonDataKinds.Email.TYPE_WORK
                    else -> {
                        type = ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM
                        label = email.types.first().value
                    }
                }
            }

            b.withValue(ContactsContract.CommonDataKinds.Email.TYPE, type)
            label?.let { b.withValue(ContactsContract.CommonDataKinds.Email.LABEL, it) }

            if ((email.pref ?: 0) > 0) {
                b.withValue(ContactsContract.Data.IS_PRIMARY, 1)
            }

            operations.add(b.build())
        }
    }

    private fun addAddresses(operations: ArrayList<ContentProviderOperation>, vcard: VCard, startIdx: Int) {
        // Adds one postal row per ADR property. Several street lines are joined with newlines, and
        // missing parts are left out of the row.
        vcard.addresses.forEach { addr ->
            val b = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.StructuredPostal.RAW_CONTACT_ID, startIdx)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                .withYieldAllowed(true)

            addr.streetAddresses?.let { streets ->
                b.withValue(ContactsContract.CommonDataKinds.StructuredPostal.STREET, streets.joinToString("\n"))
            }
            addr.locality?.let { b.withValue(ContactsContract.CommonDataKinds.StructuredPostal.CITY, it) }
            addr.region?.let { b.withValue(ContactsContract.CommonDataKinds.StructuredPostal.REGION, it) }
            addr.postalCode?.let { b.withValue(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, it) }
            addr.country?.let { b.withValue(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY, it) }

            var type = ContactsContract.CommonDataKinds.StructuredPostal.TYPE_OTHER
            var label: String? = null
            if (addr.types.isNotEmpty()) {
                // HOME wins over WORK when both are present. Any other first type becomes a custom
                // label.
                when {
                    addr.types.contains(AddressType.HOME) -> type = ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME
                    addr.types.contains(AddressType.WORK) -> type = ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK
                    else -> {
                        type = ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM
                        label = addr.types.first().value
                    }
                }
            }

            b.withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, type)
            label?.let { b.withValue(ContactsContract.CommonDataKinds.StructuredPostal.LABEL, it) }

            operations.add(b.build())
        }
    }

    private fun addOrganizations(operations: ArrayList<ContentProviderOperation>, vcard: VCard, startIdx: Int) {
        vcard.organizations.forEach { org ->
            val values = org.values
            // An ORG with no values adds no row.
            if (values.isEmpty()) return@forEach
            val b = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.Organization.RAW_CONTACT_ID, startIdx)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                .withYieldAllowed(true)
            // The first ORG value is the company and the second the department. Values after the
            // second are ignored.
            b.withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, values[0])
            if (values.size > 1) b.withValue(ContactsContract.CommonDataKinds.Organization.DEPARTMENT, values[1])
            // The title comes from the card's first TITLE property, so every organization row of
            // the card gets the same title.
            vcard.titles.firstOrNull()?.value?.let { b.withValue(ContactsContract.CommonDataKinds.Organization.TITLE, it) }
            operations.add(b.build())
        }
    }

    private fun addWebsites(operations: ArrayList<ContentProviderOperation>, vcard: VCard, startIdx: Int) {
        vcard.urls.forEach { url ->
            if (url.value == null) return@forEach
            val b = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.Website.RAW_CONTACT_ID, startIdx)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Website.URL, url.value)
                .withYieldAllowed(true)

            // The TYPE parameter is compared without case. A missing or unknown type gives
            // TYPE_OTHER.
            val type = when (url.type?.lowercase(Locale.ROOT)) {
                "home" -> ContactsContract.CommonDataKinds.Website.TYPE_HOME
                "work" -> ContactsContract.CommonDataKinds.Website.TYPE_WORK
                "blog" -> ContactsContract.CommonDataKinds.Website.TYPE_BLOG
                "profile" -> ContactsContract.CommonDataKinds.Website.TYPE_PROFILE
                else -> ContactsContract.CommonDataKinds.Website.TYPE_OTHER
            }
            b.withValue(ContactsContract.CommonDataKinds.Website.TYPE, type)
            operations.add(b.build())
        }
    }

    private fun addNotes(operations: ArrayList<ContentProviderOperation>, vcard: VCard, startIdx: Int) {
        // Only the first note is stored, and it needs a value.
        val note = vcard.notes.firstOrNull()
        if (note != null && note.value != null) {
            Log.d("CONTACT_TAG","note: $note")
            val b = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.Note.RAW_CONTACT_ID, startIdx)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Note.NOTE, note.value)
                .withYieldAllowed(true)
            operations.add(b.build())
        }
    }

    private fun addBirthday(operations: ArrayList<ContentProviderOperation>, vcard: VCard, startIdx: Int) {
        val bd = vcard.birthday
        // Only the birthday's date is used, and a birthday without one adds no row.
        if (bd?.date != null) {
            val b = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.Event.RAW_CONTACT_ID, startIdx)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Event.TYPE, ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY)
                .withYieldAllowed(true)

            val cal = Calendar.getInstance()
            // Each kind of temporal is turned into an instant, with local kinds placed in the
            // device time zone. A temporal that carries no instant makes Instant.from throw, which
            // skips the whole card.
            val d = when (val temporal = bd.date) {
                is LocalDate -> {
                    Date.from(temporal.atStartOfDay(ZoneId.systemDefault()).toInstant())
                }
                is ZonedDateTime -> {
                    Date.from(temporal.toInstant())
                }
                is java.time.LocalDateTime -> {
                    Date.from(temporal.atZone(ZoneId.systemDefault()).toInstant())
                }
                else -> Date.from(java.time.Instant.from(temporal))
            }

            Log.d("CONTACT_TAG", "birthday date: $d")

            // The Calendar reads the instant in the device time zone. A LocalDate therefore keeps
            // its own day, while a ZonedDateTime from another zone can land on a neighbouring day.
            cal.time = d
            val year = cal.get(Calendar.YEAR)
            // Calendar months start at zero, so May is read as 4 and stored as 5. The event date
            // becomes, for example, 1990-05-04.
            val month = cal.get(Calendar.MONTH) + 1
            val day = cal.get(Calendar.DAY_OF_MONTH)
            val eventDate = String.format(Locale.ROOT, "%04d-%02d-%02d", year, month, day)

            b.withValue(ContactsContract.CommonDataKinds.Event.START_DATE, eventDate)
            operations.add(b.build())
        }
    }

    private fun addNicknames(operations: ArrayList<ContentProviderOperation>, vcard: VCard, startIdx: Int) {
        // Adds one row per NICKNAME property, using only its first value. Properties without
        // values are skipped.
        vcard.nicknames.forEach { nick ->
            if (nick.values.isEmpty()) return@forEach
            val b = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.Nickname.RAW_CONTACT_ID, startIdx)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Nickname.NAME, nick.values.first())
                .withValue(ContactsContract.CommonDataKinds.Nickname.TYPE, ContactsContract.CommonDataKinds.Nickname.TYPE_DEFAULT)
                .withYieldAllowed(true)
            operations.add(b.build())
        }
    }

    private fun addPhoto(operations: ArrayList<ContentProviderOperation>, vcard: VCard, startIdx: Int) {
        // Only the first PHOTO is used. Inline data wins over a URL.
        val photo = vcard.photos.firstOrNull()
        if (photo == null) return

        if (photo.data != null) {
            val b = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.Photo.RAW_CONTACT_ID, startIdx)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, photo.data)
                .withYieldAllowed(true)
            operations.add(b.build())
        } else if (photo.url != null) {
            // A failed download or connection is only logged, so the card is still saved, without
            // a photo.
            try {
                val urlConnection = URL(photo.url).openConnection() as HttpURLConnection
                urlConnection.doInput = true
                // A connection that takes longer than 5 seconds, or a read that waits longer than
                // 10 seconds, throws and ends in the catch below.
                urlConnection.connectTimeout = 5000
                urlConnection.readTimeout = 10000
                urlConnection.connect()
                val inputStream = urlConnection.inputStream
                val byteArrayOutputStream = ByteArrayOutputStream()
                val buf = ByteArray(1024)
                var n: Int
                // Copies the whole response into memory in 1024-byte chunks until read returns -1.
                while (inputStream.read(buf).also { n = it } != -1) {
                    byteArrayOutputStream.write(buf, 0, n)
                }
                val photoBytes = byteArrayOutputStream.toByteArray()
                val b = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.CommonDataKinds.Photo.RAW_CONTACT_ID, startIdx)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, photoBytes)
                    .withYieldAllowed(true)
                operations.add(b.build())
                inputStream.close()
                byteArrayOutputStream.close()
            } catch (e: Exception) {
                Log.d(TAG, "addPhoto error:$ ${e.message}")
            }
        }
    }

    fun release() {
        // Clears the stop flag so this instance can import again after terminate().
        terminated = false
    }

    fun terminate() {
        // Takes effect before the next card. Operations already queued are still applied.
        terminated =  true
    }

}
