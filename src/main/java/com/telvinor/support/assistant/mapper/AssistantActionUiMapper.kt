/*
 * Builds UI models for assistant actions from support configuration and order data.
 * mapContactUsUiModel prefers a chat model when both credentials and personal details are present,
 * and otherwise falls back to an email model for the configured support address. The chat model
 * puts the order number and a fixed tag ahead of any configured tags, and picks the department
 * from the restaurant flag. The email model fills localized texts from TextProvider, replaces
 * their placeholders, and adds a random 8-character case id, so each call yields a new subject.
 */
package com.telvinor.support.assistant.mapper

import com.telvinor.android.common.RandomStringGenerator
import com.telvinor.android.common.TextProvider
import com.telvinor.android.domain.support.assistant.model.ZendeskConfigurationDomainModel
import com.telvinor.android.domain.support.chat.model.ChatSessionDomainModel
import com.telvinor.android.domain.support.chat.model.ZendeskCredentialsDomainModel
import com.telvinor.android.domain.support.chat.model.ZendeskPersonalDetailsDomainModel
import com.telvinor.support.assistant.model.AssistantActionUiModel
import com.telvinor.support.assistant.model.AssistantActionUiModel.ContactUsUiModel
import com.telvinor.support.assistant.model.AssistantActionUiModel.ContactUsUiModel.EmailSupportUiModel
import com.telvinor.support.assistant.model.AssistantActionUiModel.ContactUsUiModel.ZendeskChatUiModel
import com.telvinor.support.assistant.model.AssistantActionUiModel.PhoneCallUiModel
import javax.inject.Inject

class AssistantActionUiMapper @Inject constructor() {

    fun mapContactUsUiModel(
        domainModel: ZendeskConfigurationDomainModel,
        orderNumber: String,
        lastChatSession: ChatSessionDomainModel?,
        isScooberRestaurant: Boolean
    ): ContactUsUiModel {
        val zendeskCredentials = domainModel.zendeskCredentials
        val zendeskPersonalDetails = domainModel.zendeskPersonalDetails

        // Both parts are required: if either is null, for example credentials present but personal
        // details missing, chat is skipped and the email model is returned.
        val zendeskChatUiModel = if (zendeskCredentials != null && zendeskPersonalDetails != null) {
            mapZendeskChatUiModel(
                orderNumber,
                zendeskPersonalDetails,
                zendeskCredentials,
                lastChatSession,
                isScooberRestaurant
            )
        } else null

        // The chat model is non-null only from the branch above, so the elvis picks email exactly
        // when chat could not be built.
        return zendeskChatUiModel ?: mapEmailSupportUiModel(
            orderNumber,
            domainModel.customerSupportEmailAddress
        )
    }

    fun mapHelpCenterUiModel(url: String): AssistantActionUiModel.HelpCenterUiModel {
        return AssistantActionUiModel.HelpCenterUiModel(url)
    }

    fun mapPhoneCallUiModel(phoneNumber: String): AssistantActionUiModel.PhoneCallUiModel {
        return PhoneCallUiModel(phoneNumber)
    }

    /**
     * Uses scooberDepartment when isScooberRestaurant is true and department otherwise;
     * lastChatOrderNumber and lastChatTags stay null when no previous session is passed.
     */
    fun mapZendeskChatUiModel(
        orderNumber: String,
        personalDetails: ZendeskPersonalDetailsDomainModel,
        credentials: ZendeskCredentialsDomainModel,
        lastChatSession: ChatSessionDomainModel?,
        isScooberRestaurant: Boolean
    ) = ZendeskChatUiModel(
        orderNumber = orderNumber,
        visitorName = personalDetails.fullName,
        visitorEmail = personalDetails.emailAddress,
        visitorPhoneNumber = personalDetails.phoneNumber,
        accountKey = credentials.accountKey,
        appId = credentials.appIdentifier,
        department = if (isScooberRestaurant) credentials.scooberDepartment else credentials.department,
        tags = mutableListOf(orderNumber, "assistant_app").apply {
            // Configured tags are appended after the two fixed entries, and duplicates are kept.
            // For example, order "123" with tags [a] gives [123, assistant_app, a], and null tags
            // leave only the first two entries.
            credentials.tags?.let {
                this.addAll(it)
            }
        },
        lastChatOrderNumber = lastChatSession?.orderNumber,
        lastChatTags = lastChatSession?.tags
    )

    fun mapEmailSupportUiModel(
        orderReference: String,
        emailAddress: String
    ): EmailSupportUiModel {
        // A fresh id is generated on every call, so two emails for the same order get different
        // subjects.
        val caseId = RandomStringGenerator.generateRandomString(8)
        // The escaped dollar signs are literal, so "$platform" and "$caseId" are plain text
        // replacements; text lacking a placeholder passes through unchanged.
        val emailSubject = TextProvider.get("assistant", "contact_us_email", "assistant_email_subject")
            .replace("\$platform","Android")
            .replace("\$caseId",caseId)
        // "$order" is replaced with the order reference passed in, not with a generated value.
        val orderNumber = TextProvider.get("takeaway", "sidebar", "mail_order_number")
            .replace("\$order", orderReference)
        val emailIntent = TextProvider.get("foodtracker", "popup", "contact_us")
        // "$email" is replaced with the support address, so the message can name that address.
        val emailExceptionMessage = TextProvider.get("foodtracker", "popup", "mail_fail")
            .replace("\$email", emailAddress)
        val emailClientSelectionTitle = TextProvider.get("takeaway", "sidebar", "email_client_selector")

        return EmailSupportUiModel(
            emailSubject = emailSubject,
            emailAddress = emailAddress,
            orderNumber = orderNumber,
            emailClientSelectionTitle = emailClientSelectionTitle,
            emailIntent = emailIntent,
            emailExceptionMessage = emailExceptionMessage
        )
    }
}
