package com.telvinor.android.common.tools

/**
 * Two lowercase hex digits per byte, e.g. [0x0f, 0xa0] becomes "0fa0".
 */
fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
