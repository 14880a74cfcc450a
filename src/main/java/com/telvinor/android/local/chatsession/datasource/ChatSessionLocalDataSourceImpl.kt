/*
 * Keeps the last support chat session in its own Preferences DataStore under a single key, as one
 * JSON string that ChatSessionLocalMapper writes and reads. Saving replaces any session stored
 * before it. Reading takes the current snapshot once and does not keep watching for changes.
 */
package com.telvinor.android.local.chatsession.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.telvinor.android.data.chat.datasource.ChatSessionLocalDataSource
import com.telvinor.android.data.chat.model.ChatSessionDataModel
import com.telvinor.android.local.chatsession.mapper.ChatSessionLocalMapper
import com.telvinor.android.local.datastore.DataStoreConfiguration
import com.telvinor.android.local.datastore.DataStoreQualifier
import com.telvinor.android.local.datastore.DataStoreTarget
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class ChatSessionLocalDataSourceImpl @Inject constructor(
  @DataStoreQualifier(target = DataStoreTarget.ChatSession)
  private val dataStore: DataStore<Preferences>,
  private val chatSessionLocalMapper: ChatSessionLocalMapper,
) : ChatSessionLocalDataSource {

  /**
   * Null when nothing has been saved yet; a stored string that is not valid JSON makes the mapper
   * throw a JSONException.
   */
  override suspend fun getLastChatSession(): ChatSessionDataModel? =
    dataStore.data.first()[DataStoreConfiguration.ChatSession.chatSession]?.let {
      chatSessionLocalMapper.mapToData(it)
    }

  override suspend fun saveChatSession(chatSession: ChatSessionDataModel) {
    dataStore.edit {
      it[DataStoreConfiguration.ChatSession.chatSession] = chatSessionLocalMapper.mapToLocal(chatSession)
    }
  }
}
