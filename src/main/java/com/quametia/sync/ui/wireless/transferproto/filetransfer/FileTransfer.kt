/*
 * Base for both ends of a transfer. It owns the state, the observers, an IO scope and the sockets
 * to close. start moves to Started and runs the subclass's run. The first terminal state, whether
 * from success, finish, cancel or fail, closes every registered Closeable and cancels the scope.
 * Later states are ignored. progress adds up the bytes from every connection.
 */
package com.quametia.sync.ui.wireless.transferproto.filetransfer

import com.quametia.sync.ui.wireless.ILog
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.FileExploreFile
import java.io.Closeable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * One end of a file transfer: start() runs it once; the first of Finished, Canceled or Error ends
 * it and closes its sockets.
 */
abstract class FileTransfer(protected val log: ILog, private val totalSize: Long) {
    /**
     * Written only in newState, under its lock.
     */
    @Volatile
    var state: FileTransferState = FileTransferState.NotExecute
        private set
    protected val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val observers = CopyOnWriteArraySet<FileTransferObserver>()
    private val closeables = CopyOnWriteArrayList<Closeable>()
    /**
     * Shared by every connection, so it counts the bytes of all files together.
     */
    private val transferredSize = AtomicLong()

    fun addObserver(observer: FileTransferObserver) {
        observers.add(observer)
    }

    fun removeObserver(observer: FileTransferObserver) {
        observers.remove(observer)
    }

    fun start() {
        newState(FileTransferState.Started)
        scope.launch {
            // If run returns, the state is Finished; if it throws, including by being cancelled,
            // the state is Error, unless a terminal state came first.
            runCatching { run() }.onSuccess { newState(FileTransferState.Finished) }.onFailure(::fail)
        }
    }

    fun cancel() = newState(FileTransferState.Canceled)

    protected abstract suspend fun run()

    protected fun finish() = newState(FileTransferState.Finished)

    protected fun fail(e: Throwable) = newState(FileTransferState.Error(e.message ?: e.toString()))

    /**
     * Registers the Closeable, so any terminal state closes it and ends blocking reads or accepts
     * on it.
     */
    protected fun <T : Closeable> T.closeAtEnd(): T = also { closeables.add(it) }

    protected fun progress(file: FileExploreFile, size: Int) {
        // With two files of 100 bytes each and one 60-byte chunk from each, observers get 60/200
        // and then 120/200.
        val transferred = transferredSize.addAndGet(size.toLong())
        observers.forEach { it.onProgressUpdate(file, transferred, totalSize) }
    }

    @Synchronized
    private fun newState(newState: FileTransferState) {
        // Only NotExecute or Started may change, so the first terminal state wins; a fail after
        // Finished, for example, is dropped.
        if (state != FileTransferState.NotExecute && state != FileTransferState.Started) return
        state = newState
        log.d(javaClass.simpleName, "New state: $newState")
        // A terminal state closes the sockets before cancelling the scope, because cancelling
        // alone does not stop blocking IO.
        if (newState != FileTransferState.Started) {
            closeables.forEach { runCatching { it.close() } }
            scope.cancel()
        }
        observers.forEach { it.onNewState(newState) }
    }

    companion object {
        /**
         * 1998, one above the file-explore port.
         */
        const val PORT = 1998
        /**
         * 524,288 bytes.
         */
        const val BUFFER_SIZE = 512 * 1024
    }
}
