/*
 * Maps the whole assistant response by delegating its contact reasons to
 * AssistantContactReasonsDataMapper, the top of a three-level mapper chain.
 */
package com.telvinor.android.data.assistant.mapper

import com.telvinor.android.data.assistant.model.AssistantDataModel
import com.telvinor.android.domain.support.assistant.model.AssistantDomainModel
import javax.inject.Inject

class AssistantDataMapper @Inject constructor(
    private val assistantContactReasonsDataMapper: AssistantContactReasonsDataMapper
) {

    fun mapToDomain(model: AssistantDataModel): AssistantDomainModel =
        AssistantDomainModel(contactReasons = assistantContactReasonsDataMapper.mapToDomain(model.contactReasons))
}
