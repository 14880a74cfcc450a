package com.telvinor.android.account

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.telvinor.android.common.TextProvider

/**
 * Stand-in for the sign-in service's forgot-password screen, which this build does not have: it
 * shows the link's text and nothing more.
 */
class ForgotPasswordActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = TextProvider.get("checkout", "recurring_payment", "forgot_password") })
    }
}
