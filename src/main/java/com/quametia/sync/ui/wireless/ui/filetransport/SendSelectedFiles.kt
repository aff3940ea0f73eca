/*
 * Gathers the files for each selected backup item, asks the remote side to accept them, and starts
 * sending once the request succeeds. Each selected item becomes one or more SenderFile entries
 * that are added to the shared senderFileList. The three ref holders pass the contacts, messages
 * and call-log files back to the caller. UI notices are posted to the main dispatcher as
 * fire-and-forget coroutines, while progress updates are called directly. The send request runs
 * only if collection threw nothing and the list is not empty, and sendSenderFiles runs only after
 * that request succeeds.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import com.quametia.sync.enums.BackupSelectionEnum
import com.quametia.sync.ui.wireless.WirelessSettings
import com.quametia.sync.ui.wireless.logs.AndroidLog
import com.quametia.sync.ui.wireless.transferproto.fileexplore.requestSendFilesSuspend
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.FileExploreFile
import com.quametia.sync.ui.wireless.transferproto.filetransfer.model.SenderFile

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Results leave only through the refs and senderFileList, since the function returns nothing and
 * logs failures instead of rethrowing them.
 */
suspend fun sendSelectedFiles(
    activity: FileTransportActivity,
    contactsFileRef: Ref.ObjectRef<SenderFile>,
    messagesFileRef: Ref.ObjectRef<SenderFile>,
    callLogsFileRef: Ref.ObjectRef<SenderFile>,
    senderFileList: ArrayList<SenderFile>
) {
    // Any exception thrown while collecting stops the remaining items and is logged below. Items
    // already added stay in senderFileList, but nothing is sent.
    val selectionResult = runCatching {
        val totalTasks = activity.selectedItems.size
        // Integer division: with 3 items the step is 33, so a full run ends at 99 rather than 100.
        // With more than 100 items the step is 0.
        val progressStep = if (totalTasks > 0) 100 / totalTasks else 100
        var currentProgress = 0

        // map is used only to iterate, and its resulting list is discarded. Items are handled one
        // after another, in selection order, on the calling coroutine.
        activity.selectedItems.map { item ->
            when (item.itemType) {
                BackupSelectionEnum.Contacts -> {
                    // The launch is not awaited and belongs to a new scope, so the start notice
                    // may show after the export below has already begun.
                    CoroutineScope(Dispatchers.Main).launch {
                        activity.showContactsStart()
                    }
                    // Fixed name in the cache directory, so each run overwrites the previous
                    // export. A failed export sends no contacts file, and the other items go on.
                    val contactsFile = File(activity.cacheDir, "selected_contacts.vcf").takeIf {
                        activity.contactsExporter.exportContacts(it)
                    } ?: return@map
                    // The metadata is read after the export, so length and lastModified describe
                    // the written file.
                    val contactsExploreFile = FileExploreFile(
                        contactsFile.name,
                        contactsFile.absolutePath,
                        contactsFile.length(),
                        contactsFile.lastModified()
                    )
                    val contactsSenderFile = SenderFile(contactsFile, contactsExploreFile)
                    // The ref is set only when the export succeeded; otherwise it keeps its
                    // earlier value.
                    contactsFileRef.element = contactsSenderFile
                    senderFileList.add(contactsSenderFile)
                    currentProgress += progressStep
                    activity.updateProgress(currentProgress)
                }

                BackupSelectionEnum.Messages -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        activity.showMessagesStart()
                    }
                    val messages = activity.getMessages(activity)
                    val messagesBackupFile = activity.createMessagesBackup(activity, messages)
                    // Unlike contacts, the ref is assigned even when the backup is null, which
                    // replaces any earlier value with null.
                    messagesFileRef.element = messagesBackupFile
                    messagesBackupFile?.let { file ->
                        senderFileList.add(file)
                        currentProgress += progressStep
                        activity.updateProgress(currentProgress)
                    }
                }

                BackupSelectionEnum.CallLogs -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        activity.showCallLogsStart()
                    }
                    val callLogs = activity.getCallLogs(activity)
                    val callLogsBackupFile = activity.createCallLogsBackup(activity, callLogs)
                    // As with messages, a null backup still overwrites the ref with null before
                    // the null check.
                    callLogsFileRef.element = callLogsBackupFile
                    callLogsBackupFile?.let { file ->
                        senderFileList.add(file)
                        currentProgress += progressStep
                        activity.updateProgress(currentProgress)
                    }
                }

                BackupSelectionEnum.Photos -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        activity.showPhotosStart()
                    }
                    val photosList = activity.imageSenderFile()
                    // A null list skips both adding and progress, but an empty non-null list still
                    // advances progress.
                    photosList?.let { list ->
                        senderFileList.addAll(list)
                        currentProgress += progressStep
                        activity.updateProgress(currentProgress)
                    }
                }

                BackupSelectionEnum.Videos -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        activity.showVideosStart()
                    }
                    val videosList = activity.videoSenderFile()
                    videosList?.let { list ->
                        senderFileList.addAll(list)
                        currentProgress += progressStep
                        activity.updateProgress(currentProgress)
                    }
                }

                BackupSelectionEnum.Music -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        activity.showMusicStart()
                    }
                    val musicList = activity.audioSenderFile()
                    musicList?.let { list ->
                        senderFileList.addAll(list)
                        currentProgress += progressStep
                        activity.updateProgress(currentProgress)
                    }
                }

                BackupSelectionEnum.Documents -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        activity.showDocumentsStart()
                    }
                    val documentsList = activity.documentSenderFile()
                    documentsList?.let { list ->
                        senderFileList.addAll(list)
                        currentProgress += progressStep
                        activity.updateProgress(currentProgress)
                    }
                }

                BackupSelectionEnum.Applications -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        activity.showApplicationsStart()
                    }
                    val applicationList = activity.apkSenderFile()
                    applicationList?.let { list ->
                        senderFileList.addAll(list)
                        currentProgress += progressStep
                        activity.updateProgress(currentProgress)
                    }
                }

                else -> {
                }
            }
        }
    }
    // A collection failure is only logged, and no failure notice is shown, unlike a failed send
    // request.
    if (selectionResult.isFailure) {
        selectionResult.exceptionOrNull()?.let { throwable ->
            AndroidLog.e("FileTransporterActivity", "Request fail: $throwable", throwable)
        }
    } else if (senderFileList.isNotEmpty()) {
        // Reached only when collection succeeded and at least one file was gathered. An empty list
        // sends nothing and shows no notice.
        val sendFilesResult = runCatching {
            // Only each file's exploreFile metadata goes into the request, together with the
            // connection limit from WirelessSettings.
            activity.fileExplore.requestSendFilesSuspend(
                senderFileList.map { it.exploreFile },
                WirelessSettings.transferFileMaxConnection()
            )
        }
        if (sendFilesResult.isFailure) {
            sendFilesResult.exceptionOrNull()?.let { throwable ->
                AndroidLog.e(
                    "FileTransporterActivity",
                    "Request send files fail: $throwable",
                    throwable
                )
                CoroutineScope(Dispatchers.Main).launch {
                    activity.showSendFilesFailed()
                }
            }
        } else {
            // This cannot throw, because the failure case was handled in the branch above.
            val response = sendFilesResult.getOrThrow()
            AndroidLog.d("FileTransporterActivity", "Request send files success: $response")
            CoroutineScope(Dispatchers.Main).launch {
                // The success notice reflects acceptance of the request, and it is posted before
                // any file data has been sent.
                activity.showSendFilesSucceeded()
            }
            // Exceptions from sendSenderFiles are caught and dropped here without being logged.
            runCatching {
                activity.sendSenderFiles(senderFileList)
            }
        }
    }
}
