/*
 * Serves files to a FileDownloader. It accepts connections until the transfer ends and serves each
 * one in its own coroutine. Over a connection the downloader sends file paths one at a time, and
 * for each path the sender streams exactly the listed size from the matching SenderFile. An empty
 * path means Finished, which closes the server socket along with every other socket.
 */
package com.quametia.sync.ui.wireless.transferproto.filetransfer

import com.quametia.sync.ui.wireless.ILog
import com.quametia.sync.ui.wireless.transferproto.filetransfer.model.SenderFile
import java.io.DataInputStream
import java.io.EOFException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.math.min
import kotlinx.coroutines.launch

/**
 * Serves files on bindAddress: on each connection the downloader names a file by its path and gets
 * its bytes; an empty path says that every file has arrived.
 */
class FileSender(
    private val files: List<SenderFile>,
    private val bindAddress: InetAddress,
    log: ILog,
    private val bufferSize: Int = BUFFER_SIZE,
    private val port: Int = PORT
) : FileTransfer(log, files.sumOf { it.exploreFile.size }) {

    override suspend fun run() {
        // A backlog of 50 lets many download connections queue up at once.
        val server = ServerSocket(port, 50, bindAddress).closeAtEnd()
        while (true) {
            // The loop ends only when the socket is closed at a terminal state, making accept
            // throw.
            val socket = server.accept().closeAtEnd()
            scope.launch { runCatching { serve(socket) }.onFailure(::fail) }
        }
    }

    private fun serve(socket: Socket) {
        val input = DataInputStream(socket.getInputStream())
        val output = socket.getOutputStream()
        val buffer = ByteArray(bufferSize)
        while (true) {
            val path = try {
                input.readUTF()
            } catch (e: EOFException) {
                return
            }
            // The downloader sends this after all of its workers are done.
            if (path.isEmpty()) return finish()
            // A path that matches no file throws NoSuchElementException, which sets the Error
            // state.
            val senderFile = files.first { it.exploreFile.path == path }
            senderFile.file.inputStream().use { fileInput ->
                var left = senderFile.exploreFile.size
                while (left > 0) {
                    // Sends at most the remaining size, even if the file on disk has grown since
                    // it was listed.
                    val size = fileInput.read(buffer, 0, min(left, bufferSize.toLong()).toInt())
                    // The file on disk is shorter than the size that was promised to the
                    // downloader.
                    if (size < 0) throw EOFException("${senderFile.file} is shorter than ${senderFile.exploreFile.size}")
                    output.write(buffer, 0, size)
                    left -= size
                    progress(senderFile.exploreFile, size)
                }
            }
            output.flush()
        }
    }
}
