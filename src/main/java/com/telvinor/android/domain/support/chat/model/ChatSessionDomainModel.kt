/*
 * A support chat session: an order number and its list of tags.
 */
package com.telvinor.android.domain.support.chat.model

data class ChatSessionDomainModel(
    val orderNumber: String,
    val tags: List<String>
)
