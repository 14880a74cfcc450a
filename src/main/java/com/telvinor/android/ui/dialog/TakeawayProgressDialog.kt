package com.telvinor.android.ui.dialog

import android.app.Activity
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog

/**
 * The app's loading dialog: a title, a message and a spinner, shown on the given activity until
 * it is dismissed.
 */
class TakeawayProgressDialog(activity: Activity) {

    private val builder = AlertDialog.Builder(activity).setView(ProgressBar(activity)).setCancelable(false)
    private var dialog: AlertDialog? = null

    fun setTitle(title: String): TakeawayProgressDialog = apply { builder.setTitle(title) }

    fun setMessage(message: String): TakeawayProgressDialog = apply { builder.setMessage(message) }

    fun show() {
        dialog = builder.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
