package com.quametia.stubs

import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone

/**
 * Stand-in for Android's Contacts provider (authority com.android.contacts): raw_contacts, data
 * (also data/phones, data/emails) and contacts (also contacts/lookup/KEY). Every raw contact gets
 * its own contact (no aggregation across raw contacts); Data rows are read with the contact_id,
 * account and display name of their raw contact; a name row without a display name gets one from
 * its parts. Deleting a raw contact deletes its data and, with its last raw contact, its contact
 * (always for real, as for a sync adapter).
 */
class ContactsProviderStub : SqliteProvider(
    "CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, lookup TEXT, starred INTEGER DEFAULT 0, photo_uri TEXT)",
    "CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER, account_name TEXT, " +
        "account_type TEXT, aggregation_mode INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0, starred INTEGER DEFAULT 0, sourceid TEXT)",
    "CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL, mimetype TEXT NOT NULL, " +
        "is_primary INTEGER DEFAULT 0, is_super_primary INTEGER DEFAULT 0, data_version INTEGER DEFAULT 0, " +
        (1..14).joinToString("") { "data$it TEXT, " } + "data15 BLOB)",
    "CREATE TRIGGER raw_contact_added AFTER INSERT ON raw_contacts BEGIN " +
        "INSERT INTO contacts (lookup) VALUES ('r' || NEW._id); " +
        "UPDATE raw_contacts SET contact_id = last_insert_rowid() WHERE _id = NEW._id; END",
    "CREATE TRIGGER raw_contact_deleted AFTER DELETE ON raw_contacts BEGIN " +
        "DELETE FROM data WHERE raw_contact_id = OLD._id; " +
        "DELETE FROM contacts WHERE _id = OLD.contact_id AND NOT EXISTS " +
        "(SELECT 1 FROM raw_contacts WHERE contact_id = OLD.contact_id); END",
    "CREATE TRIGGER name_added AFTER INSERT ON data WHEN NEW.mimetype = 'vnd.android.cursor.item/name' " +
        "AND NEW.data1 IS NULL BEGIN UPDATE data SET data1 = TRIM(" +
        listOf(4, 2, 5, 3, 6).joinToString(" || ") { "COALESCE(NULLIF(NEW.data$it, '') || ' ', '')" } +
        ") WHERE _id = NEW._id; END",
    "CREATE VIEW view_contacts AS SELECT c.*, (SELECT d.data1 FROM data d JOIN raw_contacts r ON d.raw_contact_id = r._id " +
        "WHERE r.contact_id = c._id AND d.mimetype = 'vnd.android.cursor.item/name' ORDER BY d._id LIMIT 1) AS display_name, " +
        "EXISTS (SELECT 1 FROM data d JOIN raw_contacts r ON d.raw_contact_id = r._id " +
        "WHERE r.contact_id = c._id AND d.mimetype = 'vnd.android.cursor.item/phone_v2') AS has_phone_number FROM contacts c",
    "CREATE VIEW view_data AS SELECT d.*, r.contact_id AS contact_id, r.account_name AS account_name, " +
        "r.account_type AS account_type, c.display_name AS display_name, c.lookup AS lookup " +
        "FROM data d JOIN raw_contacts r ON d.raw_contact_id = r._id LEFT JOIN view_contacts c ON c._id = r.contact_id"
) {
    override fun table(path: List<String>): Target = when (path.firstOrNull()) {
        "contacts" ->
            if (path.getOrNull(1) == "lookup") Target("view_contacts", "contacts").and("lookup = ?", path[2])
            else Target("view_contacts", "contacts")
        "raw_contacts" -> Target("raw_contacts")
        "data" -> when (path.getOrNull(1)) {
            "phones" -> Target("view_data", "data").and("mimetype = ?", Phone.CONTENT_ITEM_TYPE)
            "emails" -> Target("view_data", "data").and("mimetype = ?", Email.CONTENT_ITEM_TYPE)
            else -> Target("view_data", "data")
        }
        else -> throw IllegalArgumentException("Unknown URI path $path")
    }
}
