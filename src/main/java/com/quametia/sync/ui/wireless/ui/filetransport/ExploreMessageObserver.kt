/*
 * Passes each incoming explore message to the activity as a Message built from its send time and
 * text, with the flag set to true. State changes are received here but are not acted on.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import com.quametia.sync.ui.wireless.transferproto.fileexplore.FileExploreObserver
import com.quametia.sync.ui.wireless.transferproto.fileexplore.FileExploreState
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.SendMsgReq

internal class ExploreMessageObserver(private val activity: FileTransportActivity): FileExploreObserver {
    override fun onNewMsg(msg: SendMsgReq) {
        activity.updateNewMessage(FileTransportActivity.Message(msg.sendTime, msg.msg, true))
    }

    override fun onNewState(state: FileExploreState) {

    }
}
