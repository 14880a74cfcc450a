package com.telvinor.android.data.chat.datasource

import com.telvinor.android.data.chat.model.ChatSessionDataModel

interface ChatSessionLocalDataSource {

    /**
     * The last chat session saved, or null when there has been none.
     */
    suspend fun getLastChatSession(): ChatSessionDataModel?

    suspend fun saveChatSession(chatSession: ChatSessionDataModel)
}
