/*
 * Writes the device's contacts from the Android contacts provider into a vCard 3.0 text file, one
 * BEGIN:VCARD/END:VCARD block per contact. exportContacts moves the work onto the IO dispatcher
 * and calls streamAllContactsToVcf, which makes one pass over the whole Data table sorted by
 * contact id and writes each property line to the file as its row is read. getAllContactsAsVcf
 * builds the same kind of output another way: it lists contact ids and lookup keys first, then
 * calls getContactVcf once per contact, which runs one query per data kind and returns that card
 * as a string. The small Cursor extensions and vcfEscaped are shared helpers, and the class keeps
 * no state between calls apart from the Context and the log tag.
 */
package com.quametia.sync.account.migration

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.ContactsContract
import android.util.Base64
import android.util.Log
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactsExporter(private val context: Context) {
    /**
     * Log tag shared by the success and failure messages in exportContacts, the contact count in
     * getAllContactsAsVcf and the photo error in getContactVcf.
     */
    private val TAG = "ContactsExporter"

    /**
     * Returns null both when the column is absent from the cursor (index -1) and when the cell is
     * SQL NULL, so each caller handles the two cases with one elvis default. Several typed
     * constants in the Data projection name the same generic data columns, so a value read this
     * way only means what its name says inside the matching mimetype branch.
     */
    private fun android.database.Cursor.optString(name: String): String? {
        val i = getColumnIndex(name)
        return if (i >= 0 && !isNull(i)) getString(i) else null
    }
    /**
     * Same contract as optString, for integer columns. A null result is what sends a row with no
     * stored TYPE to the else branch of the type mappings below, for example VOICE for phones and
     * OTHER for e-mail.
     */
    private fun android.database.Cursor.optInt(name: String): Int? {
        val i = getColumnIndex(name)
        return if (i >= 0 && !isNull(i)) getInt(i) else null
    }
    /**
     * Blob variant of the same pattern. Only the photo branch uses it, and it treats a null and a
     * zero-length array the same way, writing no PHOTO line for either.
     */
    private fun android.database.Cursor.optBlob(name: String): ByteArray? {
        val i = getColumnIndex(name)
        return if (i >= 0 && !isNull(i)) getBlob(i) else null
    }

    /** Escapes a vCard text value: backslash first, then ';', ',' and line breaks. */
    private fun String.vcfEscaped() = replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,").replace("\n", "\\n")

    /**
     * Runs on the IO dispatcher. Returns false when the export fails; the file may then be left
     * partly written.
     */
    suspend fun exportContacts(file: File): Boolean {
        // The provider query and the file writes run on the IO dispatcher while the caller
        // suspends until they finish. Any Exception thrown inside, including from
        // getColumnIndexOrThrow or from the writer, is logged and turned into false. The result is
        // true once streamAllContactsToVcf returns, which also covers the case where the query
        // gave no cursor and the file holds no cards.
        return withContext(Dispatchers.IO) {
            try {
                val contentResolver = context.contentResolver

                streamAllContactsToVcf(contentResolver, file)

                Log.d(TAG, "Contacts saved to ${file.absolutePath}")
                true


            } catch (e: Exception) {
                // The throwable is passed to Log.e so the stack trace is logged. The file is left
                // as far as the writer got; the writer's use block has already closed it.
                Log.e(TAG, "Error exporting contacts", e)
                false
            }
        }
    }

    /**
     * FileOutputStream creates or truncates outFile before any query runs, so every call starts
     * from an empty file. The use block closes the writer and flushes the buffered bytes on both
     * the normal and the exception path. The text is encoded as UTF-8 whatever the platform
     * default is.
     */
    private fun streamAllContactsToVcf(contentResolver: ContentResolver, outFile: File) {
        OutputStreamWriter(BufferedOutputStream(FileOutputStream(outFile)), Charsets.UTF_8).use { writer ->
            val proj = arrayOf(
                ContactsContract.Data.CONTACT_ID,
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
                ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,
                ContactsContract.CommonDataKinds.StructuredName.PREFIX,
                ContactsContract.CommonDataKinds.StructuredName.SUFFIX,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.LABEL,
                ContactsContract.CommonDataKinds.Email.ADDRESS,
                ContactsContract.CommonDataKinds.Email.TYPE,
                ContactsContract.CommonDataKinds.Email.LABEL,
                ContactsContract.CommonDataKinds.StructuredPostal.STREET,
                ContactsContract.CommonDataKinds.StructuredPostal.CITY,
                ContactsContract.CommonDataKinds.StructuredPostal.REGION,
                ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,
                ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY,
                ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
                ContactsContract.CommonDataKinds.StructuredPostal.LABEL,
                ContactsContract.CommonDataKinds.Organization.COMPANY,
                ContactsContract.CommonDataKinds.Organization.TITLE,
                ContactsContract.CommonDataKinds.Organization.DEPARTMENT,
                ContactsContract.CommonDataKinds.Website.URL,
                ContactsContract.CommonDataKinds.Website.TYPE,
                ContactsContract.CommonDataKinds.Website.LABEL,
                ContactsContract.CommonDataKinds.Event.START_DATE,
                ContactsContract.CommonDataKinds.Event.TYPE,
                ContactsContract.CommonDataKinds.Note.NOTE,
                ContactsContract.CommonDataKinds.Nickname.NAME,
                ContactsContract.CommonDataKinds.Im.DATA,
                ContactsContract.CommonDataKinds.Im.PROTOCOL,
                ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL,
                ContactsContract.CommonDataKinds.Photo.PHOTO
            )

            // Reads every Data row of every contact with no selection. The sort on CONTACT_ID
            // keeps all rows of one contact next to each other, and the grouping loop below
            // depends on that to emit exactly one card per contact. A null cursor returns at once
            // and leaves the file empty.
            val cursor = contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                proj,
                null,
                null,
                "${ContactsContract.Data.CONTACT_ID} ASC"
            ) ?: return

            // Loop state: the contact whose card is open, whether a BEGIN has been written without
            // its END, and whether that card already has an FN line.
            var currentId: String? = null
            var vcardOpen = false
            // Stops a contact that has more than one structured-name row from getting a second FN
            // line in the same card.
            var fnOpen = false
            // Closes the open card and resets both flags so the next contact starts clean. It does
            // nothing when no card is open, which makes the call safe on the very first row.
            fun endCurrent() {
                if(vcardOpen){
                    writer.append("END:VCARD\n")
                    vcardOpen = false
                    fnOpen = false
                }
            }
            cursor.use { c ->
                while (c.moveToNext()) {
                    // The id is compared as a string. If the column is missing,
                    // getColumnIndexOrThrow throws, and the export ends through the catch in
                    // exportContacts.
                    val id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Data.CONTACT_ID))

                    // A change of id ends the previous card and opens a new one. Example: rows
                    // with ids 1, 1, 2 give BEGIN for contact 1 on the first row, no new card on
                    // the second, then END, BEGIN for contact 2 on the third.
                    if (currentId == null || currentId != id) {
                        endCurrent()
                        writer.append("BEGIN:VCARD\n")
                        writer.append("VERSION:3.0\n")
                        vcardOpen = true
                        currentId = id
                    }
                    // Each row is handled only by the branch for its own mimetype. Rows of any
                    // other mimetype write nothing, so a contact whose rows are all of other kinds
                    // still gets a card with just BEGIN, VERSION and END.
                    when (c.getString(c.getColumnIndexOrThrow(ContactsContract.Data.MIMETYPE))) {
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> {
                            // Rows with a null or empty number are skipped entirely, so no TEL
                            // line is written with an empty value.
                            val number = c.optString(ContactsContract.CommonDataKinds.Phone.NUMBER)?: ""
                            if(number.isNotEmpty()){
                                val type = c.optInt(ContactsContract.CommonDataKinds.Phone.TYPE)
                                val customLabel = c.optString(ContactsContract.CommonDataKinds.Phone.LABEL) // only with custom
                                // Maps the provider's phone type to vCard TYPE parameters. The two
                                // fax types produce two parameters joined by ';', for example
                                // TEL;TYPE=WORK;FAX:... A null or unlisted type falls to VOICE.
                                val vCardType = when (type) {
                                    ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> "HOME"
                                    ContactsContract.CommonDataKinds.Phone.TYPE_WORK -> "WORK"
                                    ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK -> "WORK;FAX"
                                    ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME -> "HOME;FAX"
                                    ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE -> "CELL"
                                    ContactsContract.CommonDataKinds.Phone.TYPE_PAGER -> "PAGER"
                                    ContactsContract.CommonDataKinds.Phone.TYPE_OTHER -> "OTHER"
                                    // A custom label loses its spaces and gets an X- prefix, so
                                    // "My Line" becomes TYPE=X-MyLine. A custom type with no label
                                    // becomes OTHER.
                                    ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM -> if (!customLabel.isNullOrEmpty()) "X-${customLabel.replace(" ", "")}" else "OTHER"
                                    else -> "VOICE"
                                }
                                // The number is written exactly as stored, with its original
                                // spacing and punctuation.
                                writer.append("TEL;TYPE=$vCardType:$number\n")
                            }
                        }
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE -> {
                            val email = c.optString(ContactsContract.CommonDataKinds.Email.ADDRESS)?: ""
                            if(email.isNotEmpty()) {
                                val type = c.optInt(ContactsContract.CommonDataKinds.Email.TYPE)
                                val customLabel = c.optString(ContactsContract.CommonDataKinds.Email.LABEL) // only with custom
                                // Only home, work and custom are mapped for e-mail. Every other
                                // type, including a null type, becomes OTHER, and custom labels
                                // lose spaces as in the phone branch.
                                val vCardType = when (type){
                                    ContactsContract.CommonDataKinds.Email.TYPE_HOME -> "HOME"
                                    ContactsContract.CommonDataKinds.Email.TYPE_WORK -> "WORK"
                                    ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM -> if (!customLabel.isNullOrEmpty()) "X-${customLabel.replace(" ", "")}" else "OTHER"
                                    else -> "OTHER"
                                }
                                writer.append("EMAIL;TYPE=$vCardType:$email\n")
                            }
                        }
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE -> {
                            val prefix = c.optString(ContactsContract.CommonDataKinds.StructuredName.PREFIX)?: ""
                            val given = c.optString(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME) ?: ""
                            val middle = c.optString(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME) ?: ""
                            val family = c.optString(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME) ?: ""
                            val suffix = c.optString(ContactsContract.CommonDataKinds.StructuredName.SUFFIX) ?: ""
                            // The N components go in vCard order:
                            // family;given;middle;prefix;suffix. Empty parts keep their
                            // separators, so family "Doe" and given "Jane" alone give
                            // N:Doe;Jane;;;. Every structured-name row of the contact writes its
                            // own N line.
                            writer.append("N:$family;$given;$middle;$prefix;$suffix\n")

                            // FN is built in reading order and skips empty parts. Prefix "Dr.",
                            // given "Jane" and family "Doe" give "Dr. Jane Doe" with single
                            // spaces.
                            val fnParts = listOf(prefix, given, middle, family, suffix).filter { it.isNotEmpty() }
                            val fn = fnParts.joinToString(" ")
                            // Only the first name row with a non-empty result writes FN. A contact
                            // with no name row, or with all parts empty, ends up with no FN line
                            // at all.
                            if(fn.isNotEmpty() && !fnOpen){
                                writer.append("FN:$fn\n")
                                fnOpen = true
                            }
                        }
                        ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE -> {
                            val organization = c.optString(ContactsContract.CommonDataKinds.Organization.COMPANY)?: ""
                            val title = c.optString(ContactsContract.CommonDataKinds.Organization.TITLE)?: ""
                            val department = c.optString(ContactsContract.CommonDataKinds.Organization.DEPARTMENT)?: ""
                            // The department is written only after a company, as ORG:Acme;Sales,
                            // so a department with no company is dropped. TITLE is written on its
                            // own whether or not there is a company.
                            if(organization.isNotEmpty()){
                                writer.append("ORG:").append(organization)
                                if (department.isNotEmpty())
                                    writer.append(";$department")
                                writer.append('\n')
                            }
                            if (title.isNotEmpty()){
                                writer.append("TITLE:$title\n")
                            }
                        }
                        ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE -> {
                            val street = c.optString(ContactsContract.CommonDataKinds.StructuredPostal.STREET)?: ""
                            val city = c.optString(ContactsContract.CommonDataKinds.StructuredPostal.CITY)?: ""
                            val region = c.optString(ContactsContract.CommonDataKinds.StructuredPostal.REGION)?: ""
                            val postcode = c.optString(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE)?: ""
                            val country = c.optString(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY)?: ""
                            // An address row is written if at least one of its five parts is
                            // non-empty. Otherwise the row is skipped before its type is even
                            // read.
                            if(street.isNotEmpty() || city.isNotEmpty() || region.isNotEmpty() || postcode.isNotEmpty() || country.isNotEmpty()){
                                val type = c.optInt(ContactsContract.CommonDataKinds.StructuredPostal.TYPE)
                                val customLabel = c.optString(ContactsContract.CommonDataKinds.StructuredPostal.LABEL) // only with custom
                                val vCardType = when (type){
                                    ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK -> "WORK"
                                    ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME -> "HOME"
                                    ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM -> if (!customLabel.isNullOrEmpty()) "X-${customLabel.replace(" ", "")}" else "OTHER"
                                    else -> "OTHER"
                                }
                                // The two leading empty components fill the vCard post-office-box
                                // and extended-address slots. Each part is escaped, so street "1
                                // Main St, Apt 2" and city "Springfield" give ADR;TYPE=HOME:;;1
                                // Main St\, Apt 2;Springfield;;;.
                                writer.append("ADR;TYPE=$vCardType:;;${listOf(street, city, region, postcode, country).joinToString(";") { it.vcfEscaped() }}\n")
                            }
                        }
                        ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE -> {
                            val eventIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Event.TYPE)
                            // Only events whose type is birthday produce output, so anniversaries
                            // and other events are skipped. The start date is copied as the
                            // provider stores it, with no reformatting.
                            if (eventIndex != -1 && c.getInt(eventIndex) == ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY){
                                val start = c.optString(ContactsContract.CommonDataKinds.Event.START_DATE)
                                if(!start.isNullOrEmpty())
                                writer.append("BDAY:${start}\n")
                            }
                        }
                        ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE -> {
                            val handle = c.optString(ContactsContract.CommonDataKinds.Im.DATA)?: ""
                            if(handle.isNotEmpty()){
                                // A missing protocol is treated the same as a custom one, so the
                                // label comes from CUSTOM_PROTOCOL, or is OTHER when that is null
                                // too.
                                val protocol = c.optInt(ContactsContract.CommonDataKinds.Im.PROTOCOL) ?: ContactsContract.CommonDataKinds.Im.PROTOCOL_CUSTOM
                                val xProto = when (protocol) {
                                    // A custom protocol name is used as typed, so "Matrix" gives
                                    // X-MATRIX after the uppercase call below.
                                    ContactsContract.CommonDataKinds.Im.PROTOCOL_CUSTOM ->
                                        (c.optString(ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL) ?: "OTHER")
                                    ContactsContract.CommonDataKinds.Im.PROTOCOL_AIM -> "AIM"
                                    ContactsContract.CommonDataKinds.Im.PROTOCOL_MSN -> "MSN"
                                    ContactsContract.CommonDataKinds.Im.PROTOCOL_YAHOO -> "YAHOO"
                                    ContactsContract.CommonDataKinds.Im.PROTOCOL_SKYPE -> "SKYPE"
                                    ContactsContract.CommonDataKinds.Im.PROTOCOL_QQ -> "QQ"
                                    ContactsContract.CommonDataKinds.Im.PROTOCOL_GOOGLE_TALK -> "GOOGLETALK"
                                    ContactsContract.CommonDataKinds.Im.PROTOCOL_ICQ -> "ICQ"
                                    ContactsContract.CommonDataKinds.Im.PROTOCOL_JABBER -> "JABBER"
                                    else -> "OTHER"
                                }
                                // The protocol becomes part of an X- property name, for example
                                // X-SKYPE:handle. Kotlin's no-argument uppercase() does not depend
                                // on the device locale.
                                writer.append("X-${xProto.uppercase()}:${handle}\n")
                            }
                        }
                        ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE -> {
                            val note = c.optString(ContactsContract.CommonDataKinds.Note.NOTE)
                            if(!note.isNullOrEmpty()) {
                                // Uses the same escape order as vcfEscaped, backslash first, so
                                // the backslashes added for ';', ',' and line breaks are not
                                // doubled. A note "a;b", a newline, then "c" is written as
                                // NOTE:a\;b\nc on a single line.
                                val escaped = note
                                    .replace("\\", "\\\\")
                                    .replace(";", "\\;")
                                    .replace(",", "\\,")
                                    .replace("\n", "\\n")
                                writer.append("NOTE:${escaped}\n")
                            }
                        }
                        ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE -> {
                            val nickname = c.optString(ContactsContract.CommonDataKinds.Nickname.NAME)
                            if(!nickname.isNullOrEmpty()) {
                                // The nickname is written as stored. Every nickname row of the
                                // contact adds its own NICKNAME line.
                                writer.append("NICKNAME:${nickname}\n")
                            }
                        }
                        ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE -> {
                            val url = c.optString(ContactsContract.CommonDataKinds.Website.URL)
                            if(!url.isNullOrEmpty()){
                                val type = c.optInt(ContactsContract.CommonDataKinds.Website.TYPE)
                                val customLabel = c.optString(ContactsContract.CommonDataKinds.Website.LABEL) // only with custom
                                // For websites a custom label is used exactly as stored, without
                                // the X- prefix and with its spaces kept, so "My Blog" gives
                                // URL;TYPE=My Blog:....
                                val vCardType = when (type){
                                    ContactsContract.CommonDataKinds.Website.TYPE_HOME -> "HOME"
                                    ContactsContract.CommonDataKinds.Website.TYPE_WORK -> "WORK"
                                    ContactsContract.CommonDataKinds.Website.TYPE_CUSTOM -> if (customLabel.isNullOrEmpty()) "OTHER" else customLabel
                                    else -> "OTHER"
                                }
                                writer.append("URL;TYPE=$vCardType:$url\n")
                            }
                        }
                        ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE -> {
                            val bytes = c.optBlob(ContactsContract.CommonDataKinds.Photo.PHOTO)
                            // A null or zero-length blob writes nothing. Otherwise the next check
                            // picks the TYPE parameter: the blob must be longer than 8 bytes and
                            // start with the two bytes the comment names to count as PNG. Anything
                            // else, including a 5-byte blob with that start, is labelled JPEG.
                            if (bytes != null && bytes.isNotEmpty()){
                                // PNG data starts with 0x89 'P'
                                val type = if (bytes.size > 8 && bytes[0] == 0x89.toByte() && bytes[1] == 0x50.toByte()) "PNG" else "JPEG"
                                // NO_WRAP keeps the Base64 text free of line breaks, so the whole
                                // photo sits on one physical PHOTO line.
                                val b64 = Base64.encodeToString(bytes, Base64.NO_WRAP)
                                writer.append("PHOTO;ENCODING=b;TYPE=$type:$b64\n")
                            }
                        }
                    }
                }
                // Closes the last contact's card after the loop, since no later id change will do
                // it. If the cursor had no rows, no card was ever opened and nothing is written.
                if(vcardOpen){
                    writer.append("END:VCARD\n")
                }
            }
        }
    }

    /**
     * Builds every card into one in-memory string rather than a file. It queries the contacts list
     * first and then runs the per-contact queries of getContactVcf for each entry.
     */
    private fun getAllContactsAsVcf(contentResolver: ContentResolver): String {
        val vcfCards = StringBuilder()
        // mutableMapOf keeps insertion order, so the cards come out in the order the contacts
        // cursor returned them. That cursor is not sorted here, so the order is whatever the
        // provider gives by default.
        val contactIds = mutableMapOf<String, String>()
        contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY),
            null,
            null,
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id =
                    cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                val lookupKey =
                    cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.LOOKUP_KEY))
                // Keyed by contact id, so a repeated id would keep only its last lookup key.
                contactIds[id] = lookupKey
            }
        }
        // Logs only the number of contacts, never their content.
        Log.d(TAG, "number of contacts found: ${contactIds.size}")
        for ((id, lookupKey) in contactIds) {
            // The contact-level row is found through the lookup URI built from the lookup key. The
            // Data queries inside getContactVcf instead filter by the numeric id passed alongside
            // it.
            val contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookupKey)
            val vcf = getContactVcf(contentResolver, contactUri, id)
            vcfCards.append(vcf)
        }
        return vcfCards.toString()
    }

    /**
     * Produces one complete card for a single contact and runs up to eleven separate provider
     * queries. The property order is fixed: FN, PHOTO, N, ORG/TITLE, TEL, EMAIL, ADR, URL, BDAY,
     * NOTE, NICKNAME, then the X- IM lines. Name, birthday, note and nickname use only their first
     * matching row; organization, phone, e-mail, address, website and IM rows are all written.
     */
    private fun getContactVcf(contentResolver: ContentResolver, contactUri: Uri, contactID: String): String {
        val vCard = StringBuilder()
        vCard.append("BEGIN:VCARD\n")
        vCard.append("VERSION:3.0\n")

        // Only the first row of the contact-level query is read, giving FN from the display name.
        // This differs from the streaming path, which builds FN from the name parts.
        contentResolver.query(
            contactUri,
            arrayOf(
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.STARRED,
                ContactsContract.Contacts.PHOTO_URI,
                ContactsContract.Contacts.HAS_PHONE_NUMBER
            ),
            null,
            null,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                if (nameIndex != -1) {
                    val name = cursor.getString(nameIndex)
                    if (!name.isNullOrEmpty()) {
                        vCard.append("FN:$name\n")
                    }
                }

                val photoUriIndex = cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI)
                if (photoUriIndex != -1) {
                    val photoUri = cursor.getString(photoUriIndex)
                    try {
                        if (!photoUri.isNullOrEmpty()) {
                            // The photo is read through its content URI, decoded to a Bitmap and
                            // re-encoded, so a PNG source is stored here as JPEG. Any exception
                            // while reading or decoding is logged, and the card simply has no
                            // PHOTO line.
                            val photoStream = contentResolver.openInputStream(Uri.parse(photoUri))
                            if (photoStream != null) {
                                val bitmap = BitmapFactory.decodeStream(photoStream)
                                photoStream.close()
                                if (bitmap != null) {
                                    val stream = ByteArrayOutputStream()
                                    // The re-encoded bytes are Base64-encoded with NO_WRAP, so the
                                    // photo again fits on a single line.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream) // lower quality
                                    val bytes = stream.toByteArray()
                                    val base64String = Base64.encodeToString(bytes, Base64.NO_WRAP)
                                    vCard.append("PHOTO;ENCODING=b;TYPE=JPEG:$base64String\n")
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "error fetching photo of contact: ${e.message}")
                    }
                }
            }
        }

        // This query and most of the later ones filter by both contact id and mimetype, so each
        // cursor holds only rows of one data kind.
        contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
                ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,
                ContactsContract.CommonDataKinds.StructuredName.PREFIX,
                ContactsContract.CommonDataKinds.StructuredName.SUFFIX
            ),
            "${ContactsContract.Data.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(
                contactID,
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
            ),
            null
        )?.use { nameCursor ->
            if (nameCursor.moveToFirst()) {
                val prefixIndex = nameCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.PREFIX)
                val givenNameIndex =
                    nameCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)
                val middleNameIndex =
                    nameCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME)
                val familyNameIndex =
                    nameCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)
                val suffixIndex =
                    nameCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.SUFFIX)

                // A column missing from the cursor and a NULL value both become "", so every N
                // component is always present, even if empty.
                val prefix = if (prefixIndex != -1) nameCursor.getString(prefixIndex) ?: "" else ""
                val given = if (givenNameIndex != -1) nameCursor.getString(givenNameIndex) ?: "" else ""
                val middle = if (middleNameIndex != -1) nameCursor.getString(middleNameIndex) ?: "" else ""
                val family = if (familyNameIndex != -1) nameCursor.getString(familyNameIndex) ?: "" else ""
                val suffix = if (suffixIndex != -1) nameCursor.getString(suffixIndex) ?: "" else ""

                // Same N layout as the streaming path: family;given;middle;prefix;suffix.
                vCard.append("N:$family;$given;$middle;$prefix;$suffix\n")
            }
        }

        contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Organization.COMPANY,
                ContactsContract.CommonDataKinds.Organization.TITLE,
                ContactsContract.CommonDataKinds.Organization.DEPARTMENT
            ),
            "${ContactsContract.Data.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(
                contactID,
                ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
            ),
            null
        )?.use { orgCursor ->
            while (orgCursor.moveToNext()) {
                val companyIndex = orgCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY)
                val titleIndex = orgCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE)
                val departmentIndex = orgCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.DEPARTMENT)

                if (companyIndex != -1) {
                    val company = orgCursor.getString(companyIndex)
                    if (!company.isNullOrEmpty()) {
                        vCard.append("ORG:$company")
                        if (departmentIndex != -1) {
                            val department = orgCursor.getString(departmentIndex)
                            if (!department.isNullOrEmpty()) {
                                vCard.append(";$department")
                            }
                        }
                        vCard.append("\n")
                    }
                }

                if (titleIndex != -1) {
                    val title = orgCursor.getString(titleIndex)
                    if (!title.isNullOrEmpty()) {
                        vCard.append("TITLE:$title\n")
                    }
                }
            }
        }

        // Uses the phone-specific content URI filtered by contact id alone; the mimetype filter is
        // implied by that URI.
        val phonesCursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.LABEL
            ),
            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
            arrayOf(contactID),
            null
        )

        phonesCursor?.use { phones ->
            while (phones.moveToNext()) {
                val numberIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val typeIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)
                val customLabelIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL)

                if (numberIndex != -1) {
                    val number = phones.getString(numberIndex)
                    if (!number.isNullOrEmpty()) {
                        // A TYPE column missing from the cursor gives VOICE, matching what the
                        // streaming path does for a null type.
                        val vCardType = when {
                            typeIndex == -1 -> "VOICE"
                            else -> when (phones.getInt(typeIndex)) {
                                ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> "HOME"
                                ContactsContract.CommonDataKinds.Phone.TYPE_WORK -> "WORK"
                                ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK -> "WORK;FAX"
                                ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME -> "HOME;FAX"
                                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE -> "CELL"
                                ContactsContract.CommonDataKinds.Phone.TYPE_PAGER -> "PAGER"
                                ContactsContract.CommonDataKinds.Phone.TYPE_OTHER -> "OTHER"
                                ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM -> {
                                    // Custom labels are handled as in the streaming path: "My
                                    // Line" gives X-MyLine, and a missing or empty label gives
                                    // OTHER.
                                    val label = if (customLabelIndex != -1) phones.getString(customLabelIndex) else null
                                    if (!label.isNullOrEmpty()) "X-${label.replace(" ", "")}" else "OTHER"
                                }
                                else -> "VOICE"
                            }
                        }
                        vCard.append("TEL;TYPE=$vCardType:$number\n")
                    }
                }
            }
        }

        // E-mail rows come from the e-mail-specific content URI, filtered by contact id in the
        // same way as phones.
        val emailsCursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Email.ADDRESS,
                ContactsContract.CommonDataKinds.Email.TYPE,
                ContactsContract.CommonDataKinds.Email.LABEL,
            ),
            "${ContactsContract.CommonDataKinds.Email.CONTACT_ID} = ?",
            arrayOf(contactID),
            null
        )

        emailsCursor?.use { emails ->
            while (emails.moveToNext()) {
                val addressIndex = emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS)
                val typeIndex = emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE)
                val customLabelIndex = emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.LABEL)

                if (addressIndex != -1) {
                    val address = emails.getString(addressIndex)
                    if (!address.isNullOrEmpty()) {
                        // With no TYPE column, or with any unmapped type, the TYPE is OTHER. A
                        // custom label has its spaces removed and gets the X- prefix.
                        val vCardType = when {
                            typeIndex == -1 -> "OTHER"
                            else -> when (emails.getInt(typeIndex)) {
                                ContactsContract.CommonDataKinds.Email.TYPE_HOME -> "HOME"
                                ContactsContract.CommonDataKinds.Email.TYPE_WORK -> "WORK"
                                ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM -> {
                                    val label = if (customLabelIndex != -1) emails.getString(customLabelIndex) else null
                                    if (!label.isNullOrEmpty()) "X-${label.replace(" ", "")}" else "OTHER"
                                }
                                else -> "OTHER"
                            }
                        }
                        vCard.append("EMAIL;TYPE=$vCardType:$address\n")
                    }
                }
            }
        }

        contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.StructuredPostal.STREET,
                ContactsContract.CommonDataKinds.StructuredPostal.CITY,
                ContactsContract.CommonDataKinds.StructuredPostal.REGION,
                ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,
                ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY,
                ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
                ContactsContract.CommonDataKinds.StructuredPostal.LABEL,
            ),
            "${ContactsContract.Data.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(
                contactID,
                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE
            ),
            null
        )?.use { addressCursor ->
            while (addressCursor.moveToNext()) {
                val streetIndex = addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET)
                val cityIndex = addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY)
                val regionIndex = addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION)
                val postcodeIndex = addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE)
                val countryIndex = addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY)
                val typeIndex = addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.TYPE)
                val customLabelIndex = addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.LABEL)

                val street = if (streetIndex != -1) addressCursor.getString(streetIndex) ?: "" else ""
                val city = if (cityIndex != -1) addressCursor.getString(cityIndex) ?: "" else ""
                val region = if (regionIndex != -1) addressCursor.getString(regionIndex) ?: "" else ""
                val postcode = if (postcodeIndex != -1) addressCursor.getString(postcodeIndex) ?: "" else ""
                val country = if (countryIndex != -1) addressCursor.getString(countryIndex) ?: "" else ""

                // As in the streaming path, an address is written only if at least one of its five
                // parts is non-empty.
                if (street.isNotEmpty() || city.isNotEmpty() || region.isNotEmpty() || postcode.isNotEmpty() || country.isNotEmpty()) {
                    val addressTypes = when {
                        typeIndex == -1 -> "OTHER"
                        else -> when (addressCursor.getInt(typeIndex)) {
                            ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME -> "HOME"
                            ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK -> "WORK"
                            ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM -> {
                                val label = if (customLabelIndex != -1) addressCursor.getString(customLabelIndex) else null
                                if (!label.isNullOrEmpty()) "X-${label.replace(" ", "")}" else "OTHER"
                            }
                            else -> "OTHER"
                        }
                    }

                    // Uses the same ;; prefix and per-part escaping as the streaming path, so both
                    // paths produce identical ADR lines.
                    vCard.append("ADR;TYPE=$addressTypes:;;${listOf(street, city, region, postcode, country).joinToString(";") { it.vcfEscaped() }}\n")
                }
            }
        }

        contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Website.URL,
                ContactsContract.CommonDataKinds.Website.TYPE,
                ContactsContract.CommonDataKinds.Website.LABEL
            ),
            "${ContactsContract.Data.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(
                contactID,
                ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE
            ),
            null
        )?.use { websiteCursor ->
            while (websiteCursor.moveToNext()) {
                val urlIndex = websiteCursor.getColumnIndex(ContactsContract.CommonDataKinds.Website.URL)
                val typeIndex = websiteCursor.getColumnIndex(ContactsContract.CommonDataKinds.Website.TYPE)
                val customLabelIndex = websiteCursor.getColumnIndex(ContactsContract.CommonDataKinds.Website.LABEL)

                if (urlIndex != -1) {
                    val url = websiteCursor.getString(urlIndex)
                    if (!url.isNullOrEmpty()) {
                        // A missing TYPE column gives OTHER, and a custom label is copied
                        // unchanged without the X- prefix, as in the streaming path.
                        val labels = if (typeIndex == -1) "OTHER" else {
                            when (websiteCursor.getInt(typeIndex)) {
                                ContactsContract.CommonDataKinds.Website.TYPE_HOME -> "HOME"
                                ContactsContract.CommonDataKinds.Website.TYPE_WORK -> "WORK"
                                ContactsContract.CommonDataKinds.Website.TYPE_CUSTOM -> {
                                    val label = if (customLabelIndex != -1) websiteCursor.getString(customLabelIndex) else null
                                    if (label.isNullOrEmpty()) "OTHER" else label
                                }
                                else -> "OTHER"
                            }
                        }
                        vCard.append("URL;TYPE=$labels:$url\n")
                    }
                }
            }
        }

        // The birthday filter is applied in SQL, and the integer type constant is bound as a
        // string argument. Only the first birthday row is read.
        contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Event.START_DATE
            ),
            "${ContactsContract.Data.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ? AND ${ContactsContract.CommonDataKinds.Event.TYPE} = ?",
            arrayOf(
                contactID,
                ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY.toString()
            ),
            null
        )?.use { birthdayCursor ->
            if (birthdayCursor.moveToFirst()) {
                val dateIndex = birthdayCursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE)
                if (dateIndex != -1) {
                    val birthday = birthdayCursor.getString(dateIndex)
                    if (!birthday.isNullOrEmpty()) {
                        vCard.append("BDAY:$birthday\n")
                    }
                }
            }
        }

        contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Note.NOTE
            ),
            "${ContactsContract.Data.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(
                contactID,
                ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE
            ),
            null
        )?.use { noteCursor ->
            if (noteCursor.moveToFirst()) {
                val noteIndex = noteCursor.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE)
                if (noteIndex != -1) {
                    val note = noteCursor.getString(noteIndex)
                    if (!note.isNullOrEmpty()) {
                        // Escapes backslash first for the same reason as vcfEscaped: the escapes
                        // added for ';', ',' and newlines would be doubled if backslash came
                        // later.
                        val escapedNote = note
                            .replace("\\", "\\\\")
                            .replace(";", "\\;")
                            .replace(",", "\\,")
                            .replace("\n", "\\n")
                        vCard.append("NOTE:$escapedNote\n")
                    }
                }
            }
        }

        contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Nickname.NAME,
            ),
            "${ContactsContract.Data.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(
                contactID,
                ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE
            ),
            null
        )?.use { nicknameCursor ->
            if (nicknameCursor.moveToFirst()) {
                val nicknameIndex =
                    nicknameCursor.getColumnIndex(ContactsContract.CommonDataKinds.Nickname.NAME)
                if (nicknameIndex != -1) {
                    val nickname = nicknameCursor.getString(nicknameIndex)
                    if (!nickname.isNullOrEmpty()) {
                        vCard.append("NICKNAME:$nickname\n")
                    }
                }
            }
        }

        contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Im.DATA,
                ContactsContract.CommonDataKinds.Im.PROTOCOL,
                ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL
            ),
            "${ContactsContract.Data.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(
                contactID,
                ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE
            ),
            null
        )?.use { imCursor ->
            while (imCursor.moveToNext()){
                val idIndex = imCursor.getColumnIndex(ContactsContract.CommonDataKinds.Im.DATA)
                val protocolIndex = imCursor.getColumnIndex(ContactsContract.CommonDataKinds.Im.PROTOCOL)
                val customProtocolIndex = imCursor.getColumnIndex(ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL)

                if(idIndex != -1){
                    val id = imCursor.getString(idIndex)
                    if(!id.isNullOrEmpty()){
                        // When the PROTOCOL column is missing the label is OTHER, while a null
                        // custom protocol name also becomes OTHER. The streaming path instead
                        // treats a null protocol as custom.
                        val protocol = if (protocolIndex == -1) "OTHER" else {
                            when (imCursor.getInt(protocolIndex)) {
                                ContactsContract.CommonDataKinds.Im.PROTOCOL_CUSTOM -> {
                                    if (customProtocolIndex != -1) {
                                        imCursor.getString(customProtocolIndex) ?: "OTHER"
                                    } else "OTHER"
                                }
                                ContactsContract.CommonDataKinds.Im.PROTOCOL_AIM -> "AIM"
                                ContactsContract.CommonDataKinds.Im.PROTOCOL_MSN -> "MSN"
                                ContactsContract.CommonDataKinds.Im.PROTOCOL_YAHOO -> "YAHOO"
                                ContactsContract.CommonDataKinds.Im.PROTOCOL_SKYPE -> "SKYPE"
                                ContactsContract.CommonDataKinds.Im.PROTOCOL_QQ -> "QQ"
                                ContactsContract.CommonDataKinds.Im.PROTOCOL_GOOGLE_TALK -> "GOOGLETALK"
                                ContactsContract.CommonDataKinds.Im.PROTOCOL_ICQ -> "ICQ"
                                ContactsContract.CommonDataKinds.Im.PROTOCOL_JABBER -> "JABBER"
                                else -> "OTHER"
                            }
                        }
                        // The uppercase call here uses the device's default locale, so the
                        // property name can depend on the device language; under a Turkish locale,
                        // for example, 'i' becomes a dotted capital I.
                        vCard.append("X-${protocol.uppercase(Locale.getDefault())}:$id\n")
                    }
                }
            }
        }

        // The END line is appended unconditionally, so every call returns a well-formed card even
        // when all the queries found nothing, in which case only BEGIN, VERSION and END are
        // present.
        vCard.append("END:VCARD\n")
        return vCard.toString()
    }
}
