/*
 * Lists a support assistant's contact reasons, each with a title, an optional description and its
 * actions. An action either calls the restaurant, opens a help-centre URL, or is ContactUs, a
 * singleton because it carries no data.
 */
package com.telvinor.android.domain.support.assistant.model

data class AssistantDomainModel(
    val contactReasons: List<AssistantContactReasonDomainModel>
)

data class AssistantContactReasonDomainModel(
    val id: String,
    val title: String,
    val description: String?,
    val actions: List<AssistantContactActionDomainModel>
)

sealed class AssistantContactActionDomainModel {

    data class CallRestaurant(val phoneNumber: String) : AssistantContactActionDomainModel()

    data class HelpCenter(val url: String) : AssistantContactActionDomainModel()

    object ContactUs : AssistantContactActionDomainModel()
}
