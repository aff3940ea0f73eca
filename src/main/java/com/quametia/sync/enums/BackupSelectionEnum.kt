/*
 * Backup categories, each carrying a fixed integer id; the ids are not contiguous.
 */
package com.quametia.sync.enums

enum class BackupSelectionEnum(val id: Int) {
    Contacts(1),
    Messages(2),
    CallLogs(3),
    Photos(5),
    Videos(6),
    Music(7),
    Documents(8),
    Applications(9)
}
