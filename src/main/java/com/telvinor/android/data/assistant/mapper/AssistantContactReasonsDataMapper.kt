/*
 * Maps each contact reason field by field, handing its action list to
 * AssistantContactActionsDataMapper; an empty reason list gives an empty list.
 */
package com.telvinor.android.data.assistant.mapper

import com.telvinor.android.data.assistant.model.AssistantContactReasonDataModel
import com.telvinor.android.domain.support.assistant.model.AssistantContactReasonDomainModel
import javax.inject.Inject

class AssistantContactReasonsDataMapper @Inject constructor(
    private val assistantContactActionsDataMapper: AssistantContactActionsDataMapper
) {

    fun mapToDomain(reasons: List<AssistantContactReasonDataModel>): List<AssistantContactReasonDomainModel> =
        reasons.map {
            // The nullable description passes through unchanged, so the domain model has to accept
            // null as well.
            AssistantContactReasonDomainModel(
                id = it.id,
                title = it.title,
                description = it.description,
                actions = assistantContactActionsDataMapper.mapToDomain(it.actions)
            )
        }
}
