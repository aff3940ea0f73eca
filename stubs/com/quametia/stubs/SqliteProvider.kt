package com.quametia.stubs

import android.content.ContentProvider
import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

/**
 * Stand-in base for the host's content providers that Robolectric lacks (Contacts, SMS, call log,
 * MediaStore): each keeps its rows in its own in-memory SQLite database built from [schema], and
 * answers a URI on the table or view that [target] maps it to. A trailing number in the path
 * addresses one row by _id. A batch runs in one transaction, back references resolved by
 * ContentProvider.applyBatch.
 */
abstract class SqliteProvider(private vararg val schema: String) : ContentProvider() {

    /** [read] answers queries, [write] takes inserts, updates and deletes; [fixed] goes into every insert. */
    protected class Target(
        val read: String,
        val write: String = read,
        val where: String? = null,
        val args: Array<String> = emptyArray(),
        val fixed: ContentValues = ContentValues()
    ) {
        fun and(clause: String, arg: String) =
            Target(read, write, listOfNotNull(where, clause).joinToString(" AND "), args + arg, fixed)
    }

    protected lateinit var db: SQLiteDatabase

    /** Maps the URI's path (without a trailing id) to its table. */
    protected abstract fun table(path: List<String>): Target

    private fun target(uri: Uri): Target {
        val path = uri.pathSegments
        val id = path.lastOrNull()?.takeIf { s -> s.all { it.isDigit() } }
        return if (id == null) table(path) else table(path.dropLast(1)).and("_id = ?", id)
    }

    private fun where(t: Target, selection: String?) =
        listOfNotNull(t.where, selection?.takeIf { it.isNotBlank() }?.let { "($it)" }).joinToString(" AND ").ifEmpty { null }

    private fun args(t: Target, selectionArgs: Array<out String>?) = arrayOf(*t.args, *(selectionArgs ?: emptyArray()))

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        schema.forEach(db::execSQL)
        return true
    }

    override fun getType(uri: Uri): String? = null

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor {
        val t = target(uri)
        return db.query(t.read, projection, where(t, selection), args(t, selectionArgs), null, null, sortOrder)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val t = target(uri)
        val row = ContentValues(values ?: ContentValues()).apply { putAll(t.fixed) }
        return ContentUris.withAppendedId(uri, db.insertOrThrow(t.write, "_id", prepare(row)))
    }

    /** Lets a provider fill in what the host derives from the given values. */
    protected open fun prepare(values: ContentValues) = values

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val t = target(uri)
        return db.update(t.write, values, where(t, selection), args(t, selectionArgs))
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val t = target(uri)
        return db.delete(t.write, where(t, selection), args(t, selectionArgs))
    }

    override fun applyBatch(operations: ArrayList<ContentProviderOperation>): Array<ContentProviderResult> {
        db.beginTransaction()
        try {
            return super.applyBatch(operations).also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }
}
