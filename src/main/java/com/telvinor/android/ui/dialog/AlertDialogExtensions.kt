/*
 * Chainable shortcuts that set the platform OK label as the positive button, and the app's
 * connection-error string as the message.
 */
package com.telvinor.android.ui.dialog

import com.telvinor.android.ui.R

fun TakeawayAlertDialog.setOkButtonAsPositive(): TakeawayAlertDialog =
    setPositiveButton(activity.getString(android.R.string.ok))

fun TakeawayAlertDialog.setConnectionErrorMessage(): TakeawayAlertDialog =
    setMessage(activity.getString(R.string.connection_error_message))
