package com.telvinor.android.ui.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.telvinor.android.activity.TakeawayActivity
import com.telvinor.android.common.TextProvider

/**
 * The app's alert. Its texts come by area, key and sub-area from TextProvider; it is shown as an
 * AppCompat alert dialog on the given activity.
 */
class TakeawayAlertDialog(val activity: Activity) {

    private val builder = AlertDialog.Builder(activity)

    fun setTitle(area: String, key: String, subArea: String): TakeawayAlertDialog =
        setTitle(TextProvider.get(area, key, subArea))

    fun setTitle(title: CharSequence): TakeawayAlertDialog = apply { builder.setTitle(title) }

    fun setMessage(area: String, key: String, subArea: String): TakeawayAlertDialog =
        setMessage(TextProvider.get(area, key, subArea))

    fun setMessage(message: CharSequence): TakeawayAlertDialog = apply { builder.setMessage(message) }

    fun setPositiveButton(text: CharSequence): TakeawayAlertDialog = apply { builder.setPositiveButton(text, null) }

    fun setCancelable(cancelable: Boolean): TakeawayAlertDialog = apply { builder.setCancelable(cancelable) }

    /** When the alert is dismissed, [callbackCode] goes to the activity's onDialogResult. */
    fun setDismissCallback(callbackCode: Int): TakeawayAlertDialog = apply {
        builder.setOnDismissListener { (activity as? TakeawayActivity)?.onDialogResult(callbackCode, null) }
    }

    fun show(): AlertDialog = builder.show()
}
