package com.quametia.sync.ui.wireless.file

import android.content.Context
import android.os.Environment
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.FileExploreDir
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.FileExploreFile
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.ScanDirReq
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.ScanDirResp
import java.io.File

/**
 * Lists the folders and files directly inside the requested folder for the peer, by name; an empty
 * path means the root of the shared storage. A path that is no readable folder, or lies outside the
 * shared storage, gives empty lists. Called as request.scanChildren(context) or
 * scanChildren(request, context).
 */
val scanChildren: ScanDirReq.(Context) -> ScanDirResp = { _ ->
    val dir = if (requestPath.isBlank()) Environment.getExternalStorageDirectory() else File(requestPath)
    val children = dir.takeIf { isInSharedStorage(it) }?.listFiles()?.sortedBy { it.name }.orEmpty()
    ScanDirResp(
        dir.absolutePath,
        children.filter { it.isDirectory }.map {
            FileExploreDir(it.name, it.absolutePath, it.list()?.size ?: 0, it.lastModified())
        },
        children.filter { it.isFile }.map {
            FileExploreFile(it.name, it.absolutePath, it.length(), it.lastModified())
        }
    )
}

/** Whether the file is the shared storage's root or lies inside it, links and ".." resolved. */
fun isInSharedStorage(file: File): Boolean =
    file.canonicalFile.startsWith(Environment.getExternalStorageDirectory().canonicalFile)
