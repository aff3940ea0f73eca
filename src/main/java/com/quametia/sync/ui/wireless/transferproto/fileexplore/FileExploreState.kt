/*
 * The session's states: NotExecute, Connected once a socket exists, Active after the handshake,
 * and Closed, which is final.
 */
package com.quametia.sync.ui.wireless.transferproto.fileexplore

sealed class FileExploreState {
    data object NotExecute : FileExploreState()
    data object Connected : FileExploreState()
    data class Active(val handshake: Handshake) : FileExploreState()
    data object Closed : FileExploreState()
}
