/*
 * Copies a stored chat session's order number and tags into the domain model, one field each.
 */
package com.telvinor.android.data.chat.mapper

import com.telvinor.android.data.chat.model.ChatSessionDataModel
import com.telvinor.android.domain.support.chat.model.ChatSessionDomainModel
import javax.inject.Inject

class ChatSessionDataMapper @Inject constructor() {

    fun mapToDomain(chatSession: ChatSessionDataModel): ChatSessionDomainModel =
        ChatSessionDomainModel(orderNumber = chatSession.orderNumber, tags = chatSession.tags)
}
