package com.quametia.stubs

/**
 * Stand-in for Android's call-log provider (authority call_log): content://call_log/calls with the
 * CallLog.Calls columns.
 */
class CallLogProviderStub : SqliteProvider(
    "CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, presentation INTEGER DEFAULT 1, " +
        "date INTEGER, duration INTEGER, data_usage INTEGER, type INTEGER, features INTEGER DEFAULT 0, " +
        "subscription_component_name TEXT, subscription_id TEXT, new INTEGER, name TEXT, numbertype INTEGER, " +
        "numberlabel TEXT, countryiso TEXT, voicemail_uri TEXT, is_read INTEGER, geocoded_location TEXT, " +
        "lookup_uri TEXT, matched_number TEXT, normalized_number TEXT, photo_id INTEGER DEFAULT 0, formatted_number TEXT)"
) {
    override fun table(path: List<String>): Target {
        // Unlike the platform provider, calls/filter/NUMBER throws here; only calls and calls/ID
        // work.
        require(path == listOf("calls")) { "Unknown URI path $path" }
        return Target("calls")
    }
}
