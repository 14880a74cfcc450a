/*
 * Turns the resend answer into the domain value. An answer without an email gives null instead of
 * an object, so a missing address has to be handled by whoever calls it.
 */
package com.telvinor.android.repositories.verifyaccount.mapper

import com.telvinor.android.domain.verifyaccount.model.ResendVerificationEmailData
import com.telvinor.android.repositories.verifyaccount.model.ResendVerificationEmailDataModel
import javax.inject.Inject

class ResendVerificationEmailMapper @Inject constructor() {

    fun mapToDomain(data: ResendVerificationEmailDataModel): ResendVerificationEmailData? =
        data.email?.let { ResendVerificationEmailData(it) }
}
