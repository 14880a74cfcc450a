/*
 * Data-layer shape of an assistant response: a list of contact reasons, each with an id, a title,
 * an optional description and actions.
 */
package com.telvinor.android.data.assistant.model

data class AssistantDataModel(
    val contactReasons: List<AssistantContactReasonDataModel>
)

data class AssistantContactReasonDataModel(
    val id: String,
    val title: String,
    val description: String?,
    val actions: List<AssistantContactActionDataModel>
)

/**
 * Sealed, so mappers can match all three actions exhaustively.
 */
sealed class AssistantContactActionDataModel {

    data class CallRestaurant(val phoneNumber: String) : AssistantContactActionDataModel()

    data class HelpCenter(val url: String) : AssistantContactActionDataModel()

    object ContactUs : AssistantContactActionDataModel()
}
