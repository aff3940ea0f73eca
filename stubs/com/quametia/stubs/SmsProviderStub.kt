package com.quametia.stubs

import android.content.ContentValues

/**
 * Stand-in for Android's SMS provider (authority sms, Telephony.Sms): content://sms and its boxes
 * (content://sms/inbox, /sent, /draft, /outbox, /failed, /queued), which read their type and set it
 * on insert. A new message joins the thread of its address, or starts a new one.
 */
class SmsProviderStub : SqliteProvider(
    "CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT, person INTEGER, " +
        "date INTEGER, date_sent INTEGER DEFAULT 0, protocol INTEGER, read INTEGER DEFAULT 0, status INTEGER DEFAULT -1, " +
        "type INTEGER, reply_path_present INTEGER, subject TEXT, body TEXT, service_center TEXT, locked INTEGER DEFAULT 0, " +
        "sub_id INTEGER DEFAULT -1, error_code INTEGER DEFAULT 0, creator TEXT, seen INTEGER DEFAULT 0)",
    "CREATE TRIGGER thread_assigned AFTER INSERT ON sms WHEN NEW.thread_id IS NULL BEGIN UPDATE sms SET thread_id = " +
        "COALESCE((SELECT thread_id FROM sms WHERE address = NEW.address AND thread_id IS NOT NULL), " +
        "(SELECT IFNULL(MAX(thread_id), 0) + 1 FROM sms)) WHERE _id = NEW._id; END"
) {
    private val boxes = listOf("inbox", "sent", "draft", "outbox", "failed", "queued")

    override fun table(path: List<String>): Target {
        val box = path.firstOrNull() ?: return Target("sms")
        val type = boxes.indexOf(box) + 1
        require(type > 0) { "Unknown URI path $path" }
        return Target("sms", fixed = ContentValues().apply { put("type", type) }).and("type = ?", type.toString())
    }
}
