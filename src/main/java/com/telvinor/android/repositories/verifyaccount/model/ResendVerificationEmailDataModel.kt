package com.telvinor.android.repositories.verifyaccount.model

import com.telvinor.android.repositories.shared.request.result.RequestResult

/** The web service's answer to a resend: the address the email went to. */
class ResendVerificationEmailDataModel : RequestResult() {
    var email: String? = null
}
