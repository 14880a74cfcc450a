package com.telvinor.android

/** A flag as the web service takes it: "1" or "0". */
fun Boolean.toWsString(): String = if (this) "1" else "0"
