package com.quametia.sync.ui.wireless.transferproto.fileexplore

import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.SendMsgReq

/**
 * Called on the connection's IO threads.
 */
interface FileExploreObserver {
    fun onNewState(state: FileExploreState)
    fun onNewMsg(msg: SendMsgReq)
}
