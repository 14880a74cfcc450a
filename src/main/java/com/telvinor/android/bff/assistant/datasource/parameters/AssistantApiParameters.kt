/*
 * The request parameters for the assistant contact-reasons call, which hold only the order number.
 */
package com.telvinor.android.bff.assistant.datasource.parameters

data class AssistantApiParameters(
    val orderNumber: String
)
