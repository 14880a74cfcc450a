/*
 * Reads the last saved chat session from local storage and maps it to the domain model.
 */
package com.telvinor.android.data.chat.repository

import com.telvinor.android.data.chat.datasource.ChatSessionLocalDataSource
import com.telvinor.android.data.chat.mapper.ChatSessionDataMapper
import com.telvinor.android.domain.support.chat.model.ChatSessionDomainModel
import com.telvinor.android.domain.support.chat.repository.ChatSessionRepository
import javax.inject.Inject

class ChatSessionRepositoryImpl @Inject constructor(
    private val chatSessionLocalDataSource: ChatSessionLocalDataSource,
    private val chatSessionDataMapper: ChatSessionDataMapper
) : ChatSessionRepository {

    /**
     * A null from the local source is returned as it is, without calling the mapper.
     */
    override suspend fun getLastChatSession(): ChatSessionDomainModel? =
        chatSessionLocalDataSource.getLastChatSession()?.let { chatSessionDataMapper.mapToDomain(it) }
}
