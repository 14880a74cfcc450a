package com.telvinor.android.common.logs

import android.util.Log

/** The app's log of faults that are handled and not shown. */
object TakeawayLog {
    private const val TAG = "Takeaway"

    @JvmStatic
    fun log(throwable: Throwable) {
        Log.w(TAG, throwable)
    }

    @JvmStatic
    fun log(message: String) {
        Log.w(TAG, message)
    }
}
