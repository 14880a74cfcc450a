package com.telvinor.android.domain.support.assistant.model

import com.telvinor.android.domain.support.chat.model.ZendeskCredentialsDomainModel
import com.telvinor.android.domain.support.chat.model.ZendeskPersonalDetailsDomainModel

/** Chat needs both the credentials and the personal details; the e-mail address is the fallback. */
data class ZendeskConfigurationDomainModel(
    val zendeskCredentials: ZendeskCredentialsDomainModel?,
    val zendeskPersonalDetails: ZendeskPersonalDetailsDomainModel?,
    val customerSupportEmailAddress: String
)
