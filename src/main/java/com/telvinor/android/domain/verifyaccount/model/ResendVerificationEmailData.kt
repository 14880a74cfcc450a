package com.telvinor.android.domain.verifyaccount.model

/** The address that the verification email was sent to again. */
data class ResendVerificationEmailData(val email: String)
