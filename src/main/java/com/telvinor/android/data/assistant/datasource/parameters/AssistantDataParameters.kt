/*
 * Groups the three keys that a contact-reasons request is made with.
 */
package com.telvinor.android.data.assistant.datasource.parameters

data class AssistantDataParameters(
    val languageIso: String,
    val countryCode: String,
    val orderNumber: String
)
