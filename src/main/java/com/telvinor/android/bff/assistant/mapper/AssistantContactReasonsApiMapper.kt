/*
 * Maps each API contact reason one to one into the data model. It copies the id, the title and the
 * optional description, and hands the reason's actions to the actions mapper.
 */
package com.telvinor.android.bff.assistant.mapper

import com.telvinor.android.bff.assistant.model.AssistantContactReasonApiModel
import com.telvinor.android.data.assistant.model.AssistantContactReasonDataModel
import javax.inject.Inject

class AssistantContactReasonsApiMapper @Inject constructor(
    private val assistantContactActionsApiMapper: AssistantContactActionsApiMapper
) {

    fun mapToData(reasons: List<AssistantContactReasonApiModel>): List<AssistantContactReasonDataModel> =
        reasons.map {
            // A reason is kept even if all of its actions are dropped, and then it has an empty
            // actions list.
            AssistantContactReasonDataModel(
                id = it.id,
                title = it.title,
                description = it.description,
                actions = assistantContactActionsApiMapper.mapToData(it.actions)
            )
        }
}
