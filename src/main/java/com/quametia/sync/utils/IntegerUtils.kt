package com.quametia.sync.utils

fun Int.toBytes(isRevert: Boolean = false): ByteArray {
    val end = 4
    val bytes = ByteArray(end)
    (0 until end).forEach {
        val offset = it * 8
        bytes[it] = (this and (0xFF shl offset) ushr offset).toByte()
    }
    // Index 0 holds the lowest byte, so the default reverse gives big-endian: 0x01020304 becomes
    // [1,2,3,4], while isRevert keeps [4,3,2,1].
    if (!isRevert) bytes.reverse()
    return bytes
}

fun ByteArray.toInt(): Int {
    if (this.size != 4)
        throw Exception("The length of the byte array must be at least 4 bytes long.")
    // Int shifts only use the low five bits of the distance, so 56/48/40/32 act as 24/16/8/0 (big-endian).
    return (this[0].toInt() and 0xFF shl 56) or (this[1].toInt() and 0xFF shl 48) or (this[2].toInt() and 0xFF shl 40) or (this[3].toInt() and 0xFF shl 32)
}
