/*
 * Downloads the listed files from a FileSender. Parallel workers share one queue, and each worker
 * takes files from it over its own connection. For each file a worker sends the path and then
 * reads exactly size bytes into a file of the same name in downloadDir. Once every worker is done,
 * one more connection sends an empty path, which tells the sender that everything has arrived.
 */
package com.quametia.sync.ui.wireless.transferproto.filetransfer

import com.quametia.sync.ui.wireless.ILog
import com.quametia.sync.ui.wireless.transferproto.connectRetrying
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.FileExploreFile
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.net.InetAddress
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.math.min
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Fetches files from the FileSender at connectAddress over up to maxConnection connections and
 * writes each one by its name into downloadDir.
 */
class FileDownloader(
    private val files: List<FileExploreFile>,
    private val connectAddress: InetAddress,
    private val downloadDir: File,
    private val maxConnection: Int,
    log: ILog,
    private val bufferSize: Int = BUFFER_SIZE,
    private val port: Int = PORT
) : FileTransfer(log, files.sumOf { it.size }) {

    override suspend fun run() {
        downloadDir.mkdirs()
        // Workers poll this queue, so each file is fetched by exactly one connection.
        val queue = ConcurrentLinkedQueue(files)
        coroutineScope {
            // There are never more workers than files, and always at least one: with maxConnection
            // 4, 2 files give 2 workers and 0 files give 1.
            repeat(maxConnection.coerceIn(1, files.size.coerceAtLeast(1))) {
                // A worker's failure is caught here and turned into the Error state, whose close
                // of all sockets ends the other workers too.
                launch { runCatching { download(queue) }.onFailure(::fail) }
            }
        }
        // The empty path lets the sender finish.
        connectRetrying(connectAddress, port).closeAtEnd().use { socket ->
            DataOutputStream(socket.getOutputStream()).apply { writeUTF("") }.flush()
        }
    }

    private suspend fun download(queue: ConcurrentLinkedQueue<FileExploreFile>) {
        connectRetrying(connectAddress, port).closeAtEnd().use { socket ->
            val output = DataOutputStream(socket.getOutputStream())
            val input = socket.getInputStream()
            val buffer = ByteArray(bufferSize)
            while (true) {
                // A worker stops once the queue is empty.
                val file = queue.poll() ?: break
                output.writeUTF(file.path)
                output.flush()
                // The file goes into downloadDir under its name only; the peer's path is not kept.
                File(downloadDir, file.name).outputStream().use { fileOutput ->
                    var left = file.size
                    while (left > 0) {
                        // Reads can come up short. For a file of 1,200,000 bytes and 524,288-byte
                        // buffers, the reads are at most 524,288, 524,288 and 151,424 bytes.
                        // Nothing frames the bytes, so the count must match the sender's size, or
                        // the next file would begin mid-stream.
                        val size = input.read(buffer, 0, min(left, bufferSize.toLong()).toInt())
                        // The peer closed the connection before the size was reached.
                        if (size < 0) throw EOFException("Connection closed while receiving ${file.name}")
                        fileOutput.write(buffer, 0, size)
                        left -= size
                        progress(file, size)
                    }
                }
            }
        }
    }
}
