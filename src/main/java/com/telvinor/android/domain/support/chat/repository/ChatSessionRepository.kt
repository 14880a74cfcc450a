package com.telvinor.android.domain.support.chat.repository

import com.telvinor.android.domain.support.chat.model.ChatSessionDomainModel

interface ChatSessionRepository {

    /** The last chat with support, or null when there has been none. */
    suspend fun getLastChatSession(): ChatSessionDomainModel?
}
