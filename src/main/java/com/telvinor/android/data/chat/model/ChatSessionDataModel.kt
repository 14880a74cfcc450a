/*
 * A stored chat session: its order number and the tags attached to it.
 */
package com.telvinor.android.data.chat.model

data class ChatSessionDataModel(
    val orderNumber: String,
    val tags: List<String>
)
