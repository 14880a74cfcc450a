/*
 * Turns the API's string-typed contact actions into typed data actions, matching the type text
 * exactly and by case. A CONTACT_US action is kept even when its value is null. For example, a
 * "HELP_CENTER" action with a null value, or any action typed "call_restaurant", produces nothing.
 */
package com.telvinor.android.bff.assistant.mapper

import com.telvinor.android.bff.assistant.model.AssistantContactActionApiModel
import com.telvinor.android.data.assistant.model.AssistantContactActionDataModel
import javax.inject.Inject

class AssistantContactActionsApiMapper @Inject constructor() {

    /** Actions of a type this app does not know, or without their value, are left out. */
    fun mapToData(actions: List<AssistantContactActionApiModel>): List<AssistantContactActionDataModel> =
        actions.mapNotNull { action ->
            when (action.type) {
                "CALL_RESTAURANT" -> action.value?.let { AssistantContactActionDataModel.CallRestaurant(it) }
                "HELP_CENTER" -> action.value?.let { AssistantContactActionDataModel.HelpCenter(it) }
                "CONTACT_US" -> AssistantContactActionDataModel.ContactUs
                else -> null
            }
        }
}
