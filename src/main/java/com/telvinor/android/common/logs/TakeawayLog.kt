package com.telvinor.android.common.logs

import android.util.Log

/**
 * The app's log of unexpected states.
 */
object TakeawayLog {
    fun log(throwable: Throwable) {
        Log.w("Takeaway", throwable.message, throwable)
    }
}
