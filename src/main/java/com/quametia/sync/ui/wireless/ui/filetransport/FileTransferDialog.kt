/*
 * Runs one file transfer, sending or downloading, behind a progress dialog and suspends the caller
 * until the transfer ends. showFileTransferDialog builds the dialog with the transfer's cancel as
 * its cancel action, adds an observer, shows the dialog and only then starts the transfer.
 * Observer callbacks are posted to the main looper: progress goes to updateState, and a Finished,
 * Canceled or Error state dismisses the dialog and resumes the caller with the matching
 * FileTransferResult. Any dismissal of the dialog calls the transfer's cancel.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quametia.sync.R
import com.quametia.sync.databinding.ReadingWritingFilesDialogLayoutNewBinding
import com.quametia.sync.ui.wireless.logs.AndroidLog
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.FileExploreFile
import com.quametia.sync.ui.wireless.transferproto.filetransfer.FileDownloader
import com.quametia.sync.ui.wireless.transferproto.filetransfer.FileSender
import com.quametia.sync.ui.wireless.transferproto.filetransfer.FileTransfer
import com.quametia.sync.ui.wireless.transferproto.filetransfer.FileTransferObserver
import com.quametia.sync.ui.wireless.transferproto.filetransfer.FileTransferState
import com.quametia.sync.ui.wireless.transferproto.filetransfer.model.SenderFile
import com.quametia.sync.ui.wireless.ui.commomdialog.coroutineShowSafe
import java.io.File
import java.net.InetAddress
import java.util.Optional
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Serves files to the peer, which downloads them, while a dialog shows the progress.
 */
suspend fun showFileSenderDialog(
    fm: FragmentManager,
    localAddress: InetAddress,
    files: List<SenderFile>,
): FileTransferResult = showFileTransferDialog(
    fm, R.string.wireless_sending_files, FileSender(files, localAddress, AndroidLog)
)

/**
 * Downloads files from the peer into downloadDir over up to maxConnection connections while a
 * dialog shows the progress.
 */
suspend fun showFileDownloaderDialog(
    fm: FragmentManager,
    remoteAddress: InetAddress,
    files: List<FileExploreFile>,
    downloadDir: File,
    maxConnection: Int,
): FileTransferResult = showFileTransferDialog(
    fm, R.string.wireless_receiving_files, FileDownloader(files, remoteAddress, downloadDir, maxConnection, AndroidLog)
)

private suspend fun showFileTransferDialog(fm: FragmentManager, titleRes: Int, transfer: FileTransfer): FileTransferResult =
    suspendCancellableCoroutine { continuation ->
        val dialog = FileTransferDialog(titleRes, transfer::cancel)
        // Every dialog update and the resume go through this handler, so they run on the main
        // thread whichever thread reports.
        val mainHandler = Handler(Looper.getMainLooper())
        // Speed is the average since this moment, not the current rate.
        val startTime = System.currentTimeMillis()
        transfer.addObserver(object : FileTransferObserver {
            override fun onNewState(state: FileTransferState) {
                // Only end states produce a result; every other state returns without touching the
                // dialog.
                val result = when (state) {
                    FileTransferState.Finished -> FileTransferResult.Finished
                    FileTransferState.Canceled -> FileTransferResult.Cancel
                    is FileTransferState.Error -> FileTransferResult.Error(state.msg)
                    else -> return
                }
                mainHandler.post {
                    dialog.dismissAllowingStateLoss()
                    // The isActive check keeps a second end state from resuming again, which would
                    // throw.
                    if (continuation.isActive) continuation.resume(result)
                }
            }

            override fun onProgressUpdate(file: FileExploreFile, transferredSize: Long, totalSize: Long) {
                // Whole seconds, at least 1, so the first second never divides by zero: 5,000,000
                // bytes after 2,500 ms gives 2 s and 2,500,000 B/s.
                val seconds = ((System.currentTimeMillis() - startTime) / 1000L).coerceAtLeast(1L)
                // Percent is 300 of 1,200 bytes giving 25; an empty total gives 100. With no
                // context the update is skipped.
                val state = FileTransferDialogState(
                    Optional.of(file),
                    if (totalSize > 0) transferredSize * 100 / totalSize else 100,
                    Formatter.formatShortFileSize(dialog.context ?: return, transferredSize / seconds) + "/s"
                )
                mainHandler.post { dialog.updateState(state, transferredSize, totalSize) }
            }
        })
        // The transfer starts only if coroutineShowSafe returns true; otherwise the caller gets an
        // Error and the transfer never runs.
        if (coroutineShowSafe(fm, dialog, "FileTransferDialog#" + System.currentTimeMillis(), continuation)) {
            transfer.start()
        } else {
            continuation.resume(FileTransferResult.Error("Can't show the transfer dialog"))
        }
    }

/**
 * The progress of one transfer on reading_writing_files_dialog_layout_new; Cancel, or the dialog
 * going away (as when the waiting coroutine is cancelled), stops it.
 */
class FileTransferDialog(
    private val titleRes: Int,
    private val onCancel: () -> Unit,
) : DialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: ReadingWritingFilesDialogLayoutNewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back and outside touches do not close the dialog, so only Cancel or the end-state
        // dismissal do.
        isCancelable = false
        val binding = ReadingWritingFilesDialogLayoutNewBinding.inflate(inflater, container, false)
        binding.progressTitle.setText(titleRes)
        // Cancel only asks the transfer to stop; the dialog closes when the Canceled state
        // arrives.
        binding.cancelBtn.setOnClickListener { onCancel() }
        this.binding = binding
        return binding.root
    }

    /**
     * Posted updates may arrive before the view exists or after it is gone; both return without
     * effect.
     */
    fun updateState(state: FileTransferDialogState, transferredSize: Long, totalSize: Long) {
        val binding = binding ?: return
        val context = context ?: return
        binding.fileNameTv.text = state.transferFile.map { it.name }.orElse("")
        binding.filePb.progress = state.process.toFloat()
        binding.tvProgressPercentage.text = getString(R.string.wireless_percent, state.process.toInt())
        binding.speedTv.text = state.speedString
        binding.fileDealSizeTv.text = getString(
            R.string.wireless_deal_size,
            Formatter.formatShortFileSize(context, transferredSize),
            Formatter.formatShortFileSize(context, totalSize)
        )
    }

    /**
     * This also runs on the observer's own dismissal, so cancel is called after a finished or
     * failed transfer too.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onCancel()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
