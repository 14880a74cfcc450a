/*
 * Sealed hierarchy of the actions an assistant entry can start, so a when over an action has to
 * handle every kind.
 */
package com.telvinor.support.assistant.model

/** What an assistant action opens: chat or e-mail to support, a phone call, the help centre. */
sealed class AssistantActionUiModel {

    /**
     * Nested sealed parent: a single branch on ContactUsUiModel covers both the chat and the
     * e-mail kind.
     */
    sealed class ContactUsUiModel : AssistantActionUiModel() {

        /**
         * The last-chat order number and tags are the only nullable fields in this hierarchy.
         */
        data class ZendeskChatUiModel(
            val orderNumber: String,
            val visitorName: String,
            val visitorEmail: String,
            val visitorPhoneNumber: String,
            val accountKey: String,
            val appId: String,
            val department: String,
            val tags: List<String>,
            val lastChatOrderNumber: String?,
            val lastChatTags: List<String>?
        ) : ContactUsUiModel()

        /**
         * Holds everything needed to start an e-mail to support, including the chooser title and
         * the message to show if no e-mail app can be started, all as plain strings.
         */
        data class EmailSupportUiModel(
            val emailSubject: String,
            val emailAddress: String,
            val orderNumber: String,
            val emailClientSelectionTitle: String,
            val emailIntent: String,
            val emailExceptionMessage: String
        ) : ContactUsUiModel()
    }

    data class PhoneCallUiModel(val phoneNumber: String) : AssistantActionUiModel()

    data class HelpCenterUiModel(val url: String) : AssistantActionUiModel()
}
