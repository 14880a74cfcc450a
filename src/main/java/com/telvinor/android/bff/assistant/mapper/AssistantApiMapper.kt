/*
 * Converts the assistant API answer to its data model. It hands the contact-reasons list to the
 * reasons mapper, which also maps each reason's actions.
 */
package com.telvinor.android.bff.assistant.mapper

import com.telvinor.android.bff.assistant.model.AssistantApiModel
import com.telvinor.android.data.assistant.model.AssistantDataModel
import javax.inject.Inject

class AssistantApiMapper @Inject constructor(
    private val assistantContactReasonsApiMapper: AssistantContactReasonsApiMapper
) {

    fun mapToData(model: AssistantApiModel): AssistantDataModel =
        AssistantDataModel(contactReasons = assistantContactReasonsApiMapper.mapToData(model.contactReasons))
}
