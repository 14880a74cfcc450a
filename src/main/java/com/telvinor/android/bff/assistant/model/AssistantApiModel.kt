package com.telvinor.android.bff.assistant.model

data class AssistantApiModel(
    val contactReasons: List<AssistantContactReasonApiModel>
)

data class AssistantContactReasonApiModel(
    val id: String,
    val title: String,
    val description: String?,
    val actions: List<AssistantContactActionApiModel>
)

/** [value] is the phone number of CALL_RESTAURANT and the URL of HELP_CENTER. */
data class AssistantContactActionApiModel(
    val type: String,
    val value: String?
)
