/*
 * Keeps one process-wide list of files chosen for transfer, so one screen can store it and another
 * can read it back. Every accessor reads the single volatile reference, logs a count or byte
 * total, and returns null, 0 or false if anything throws. No call order is enforced: a read before
 * any set or after a clear gets those empty values.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import android.util.Log
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.FileExploreFile

/**
 * Singleton holding the files selected for transfer
 */
object FileTransferDataManager {
    private const val TAG = "FileTransferDataManager"
    
    /**
     * Volatile makes a newly set or cleared list visible to other threads; the list is only ever
     * replaced whole, never changed in place here.
     */
    @Volatile
    private var transferFiles: List<FileExploreFile>? = null
    
    /**
     * Set the files to be transferred
     */
    fun setTransferFiles(files: List<FileExploreFile>) {
        try {
            // The reference is stored, not copied, so later changes the caller makes to a mutable
            // list show up here.
            transferFiles = files
            Log.d(TAG, "Set transfer files: ${files.size} files, total size: ${files.sumOf { it.size }} bytes")
        } catch (e: Exception) {
            Log.e(TAG, "Error setting transfer files", e)
            // The list was already stored above, so a failure while summing sizes for the log
            // drops it, and callers then see no files.
            transferFiles = null
        }
    }
    
    /**
     * Get the files to be transferred
     */
    fun getTransferFiles(): List<FileExploreFile>? {
        return try {
            // Read once into a local so the null check, the log and the return all use the same
            // list, even if another thread swaps it meanwhile.
            val files = transferFiles
            if (files != null) {
                Log.d(TAG, "Retrieved transfer files: ${files.size} files, total size: ${files.sumOf { it.size }} bytes")
            } else {
                Log.d(TAG, "No transfer files available")
            }
            files
        } catch (e: Exception) {
            Log.e(TAG, "Error getting transfer files", e)
            null
        }
    }
    
    /**
     * Clear the transfer files
     */
    fun clearTransferFiles() {
        try {
            val previousCount = transferFiles?.size ?: 0
            transferFiles = null
            Log.d(TAG, "Cleared $previousCount transfer files")
        } catch (e: Exception) {
            Log.e(TAG, "Error clearing transfer files", e)
        }
    }
    
    /**
     * Check if there are files to transfer
     */
    fun hasTransferFiles(): Boolean {
        return try {
            // Null and an empty list both give false; after setTransferFiles(emptyList()) this is
            // false while getTransferFiles returns an empty list.
            val hasFiles = transferFiles?.isNotEmpty() == true
            Log.d(TAG, "Has transfer files: $hasFiles")
            hasFiles
        } catch (e: Exception) {
            Log.e(TAG, "Error checking transfer files", e)
            false
        }
    }
    
    /**
     * Get the count of files to transfer
     */
    fun getTransferFileCount(): Int {
        return try {
            val count = transferFiles?.size ?: 0
            Log.d(TAG, "Transfer file count: $count")
            count
        } catch (e: Exception) {
            Log.e(TAG, "Error getting transfer file count", e)
            0
        }
    }
    
    /**
     * Get the total size of files to transfer
     */
    fun getTotalTransferSize(): Long {
        return try {
            // For example, sizes of 100 and 250 give 350, and no list gives 0L.
            val totalSize = transferFiles?.sumOf { it.size } ?: 0L
            Log.d(TAG, "Total transfer size: $totalSize bytes")
            totalSize
        } catch (e: Exception) {
            Log.e(TAG, "Error calculating total transfer size", e)
            0L
        }
    }
}
