/*
 * Builds chat visitor details only when name, e-mail and phone are all present. A null, empty or
 * whitespace-only value in any of them gives null.
 */
package com.telvinor.android.domain.support.chat.mapper

import com.telvinor.android.domain.support.chat.model.ZendeskPersonalDetailsDomainModel
import javax.inject.Inject

class ZendeskPersonalDetailsMapper @Inject constructor() {

    /** The chat's visitor details, or null unless all three are given. */
    fun mapToDomainModel(fullName: String?, emailAddress: String?, phoneNumber: String?): ZendeskPersonalDetailsDomainModel? =
        if (fullName.isNullOrBlank() || emailAddress.isNullOrBlank() || phoneNumber.isNullOrBlank()) {
            null
        } else {
            // isNullOrBlank's contract smart-casts the three values to non-null String here.
            ZendeskPersonalDetailsDomainModel(fullName, emailAddress, phoneNumber)
        }
}
