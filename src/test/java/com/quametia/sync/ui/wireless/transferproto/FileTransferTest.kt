/*
 * Tests run a FileSender and a FileDownloader on one loopback port and wait for each side's end
 * state through a CompletableFuture that an observer completes. The first test sends an empty
 * file, a 5000-byte file and a 2-byte file with 1024-byte buffers and compares the downloaded
 * bytes. The second accepts one connection and drops it, so the downloader must end in Error.
 * lastProgress is shared between the observer and the first test's last assertion.
 */
package com.quametia.sync.ui.wireless.transferproto

import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.FileExploreFile
import com.quametia.sync.ui.wireless.transferproto.filetransfer.FileDownloader
import com.quametia.sync.ui.wireless.transferproto.filetransfer.FileSender
import com.quametia.sync.ui.wireless.transferproto.filetransfer.FileTransfer
import com.quametia.sync.ui.wireless.transferproto.filetransfer.FileTransferObserver
import com.quametia.sync.ui.wireless.transferproto.filetransfer.FileTransferState
import com.quametia.sync.ui.wireless.transferproto.filetransfer.model.SenderFile
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class FileTransferTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val loopback = InetAddress.getLoopbackAddress()
    /**
     * Set by the downloader's progress observer whenever the transferred size reaches the total.
     */
    private var lastProgress = 0L

    /**
     * Completes with the first state other than Started, so either Finished or Error ends the
     * wait.
     */
    private fun endOf(transfer: FileTransfer) = CompletableFuture<FileTransferState>().also { end ->
        transfer.addObserver(object : FileTransferObserver {
            override fun onNewState(state: FileTransferState) {
                if (state != FileTransferState.Started) end.complete(state)
            }

            override fun onProgressUpdate(file: FileExploreFile, transferredSize: Long, totalSize: Long) {
                // Only downloader updates count, which keeps the sender's progress from
                // overwriting the value.
                if (transfer is FileDownloader && transferredSize == totalSize) lastProgress = transferredSize
            }
        })
    }

    @Test(timeout = 10_000)
    fun filesArriveByteForByte() {
        val contents = mapOf(
            "empty.txt" to ByteArray(0),
            "large.bin" to ByteArray(5000) { (it * 31 % 251).toByte() },
            "small.txt" to "hi".toByteArray()
        )
        val dir = tmp.newFolder("send")
        // Each file is written to disk and paired with an explore entry holding its path, length
        // and modification time.
        val files = contents.map { (name, bytes) ->
            val file = File(dir, name).apply { writeBytes(bytes) }
            SenderFile(file, FileExploreFile(name, file.absolutePath, file.length(), file.lastModified()))
        }
        val port = freePort()
        val downloadDir = File(tmp.root, "download")
        val sender = FileSender(files, loopback, NoLog, bufferSize = 1024, port = port)
        val downloader = FileDownloader(files.map { it.exploreFile }, loopback, downloadDir, 2, NoLog, 1024, port)
        val senderEnd = endOf(sender)
        val downloaderEnd = endOf(downloader)
        downloader.start()
        sender.start()
        assertEquals(FileTransferState.Finished, downloaderEnd.get(8, TimeUnit.SECONDS))
        assertEquals(FileTransferState.Finished, senderEnd.get(8, TimeUnit.SECONDS))
        contents.forEach { (name, bytes) -> assertArrayEquals(name, bytes, File(downloadDir, name).readBytes()) }
        // 5002 is 0 + 5000 + 2, so the downloader's progress totals run across all files rather
        // than per file.
        assertEquals(5002L, lastProgress)
    }

    @Test(timeout = 10_000)
    fun downloadEndsInErrorWhenSenderGoesAway() {
        // Accepting and closing at once gives the downloader a dropped connection before any of
        // the 100 bytes arrive.
        ServerSocket(0, 1, loopback).use { peer ->
            val file = FileExploreFile("a.bin", "/a.bin", 100, 0)
            val downloader = FileDownloader(listOf(file), loopback, tmp.newFolder(), 1, NoLog, port = peer.localPort)
            val end = endOf(downloader)
            downloader.start()
            peer.accept().close()
            assertTrue(end.get(8, TimeUnit.SECONDS) is FileTransferState.Error)
        }
    }
}
