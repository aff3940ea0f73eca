package com.quametia.sync.utils

/**
 * Files of this size or larger (2 GiB) are left out of a transfer and of its size estimate.
 */
const val MAX_SENDER_FILE_SIZE: Long = 2L * 1024 * 1024 * 1024

/**
 * The MIME types that count as documents: PDF, Word, Excel, PowerPoint and plain text.
 */
val documentMimeTypes = listOf(
    "application/pdf",
    "application/msword",
    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
    "application/vnd.ms-excel",
    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
    "application/vnd.ms-powerpoint",
    "application/vnd.openxmlformats-officedocument.presentationml.presentation",
    "text/plain"
)

/**
 * Path fragments whose files are never transferred: other apps' private data and caches. Queries
 * join one NOT LIKE per entry, so the list must not be empty.
 */
val excludedPaths = listOf(
    "/Android/data/",
    "/Android/obb/",
    "/.thumbnails/",
    "/.trash"
)
