package com.telvinor.android.domain.support.assistant.repositories

import com.telvinor.android.domain.support.assistant.model.AssistantDomainModel

interface AssistantRepository {

    /** The contact reasons that the assistant offers for the order, in the language given. */
    suspend fun getContactReasons(languageIso: String, countryCode: String, orderNumber: String): AssistantDomainModel
}
