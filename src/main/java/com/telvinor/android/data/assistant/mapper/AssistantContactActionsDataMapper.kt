/*
 * Turns each data-layer contact action into its domain counterpart, keeping list order and length.
 */
package com.telvinor.android.data.assistant.mapper

import com.telvinor.android.data.assistant.model.AssistantContactActionDataModel
import com.telvinor.android.domain.support.assistant.model.AssistantContactActionDomainModel
import javax.inject.Inject

class AssistantContactActionsDataMapper @Inject constructor() {

    fun mapToDomain(actions: List<AssistantContactActionDataModel>): List<AssistantContactActionDomainModel> =
        actions.map {
            // The when is exhaustive over the sealed class, so adding an action subtype fails
            // compilation here until it is mapped.
            when (it) {
                is AssistantContactActionDataModel.CallRestaurant ->
                    AssistantContactActionDomainModel.CallRestaurant(it.phoneNumber)
                is AssistantContactActionDataModel.HelpCenter -> AssistantContactActionDomainModel.HelpCenter(it.url)
                // ContactUs is an object, so it is matched by equality rather than with is.
                AssistantContactActionDataModel.ContactUs -> AssistantContactActionDomainModel.ContactUs
            }
        }
}
