/*
 * Holds the file separator the peer reported in the handshake.
 */
package com.quametia.sync.ui.wireless.transferproto.fileexplore

import java.io.Serializable

data class Handshake(val remoteFileSeparator: String) : Serializable
