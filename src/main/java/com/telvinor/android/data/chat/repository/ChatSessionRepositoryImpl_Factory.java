/*
 * Lets Dagger build ChatSessionRepositoryImpl from providers of the local data source and the
 * mapper. Both stay unresolved until get() runs, and each get() call resolves them anew and builds
 * a new repository.
 */
package com.telvinor.android.data.chat.repository;

import com.telvinor.android.data.chat.datasource.ChatSessionLocalDataSource;
import com.telvinor.android.data.chat.mapper.ChatSessionDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatSessionRepositoryImpl_Factory implements Factory<ChatSessionRepositoryImpl> {
  private final Provider<ChatSessionLocalDataSource> chatSessionLocalDataSourceProvider;

  private final Provider<ChatSessionDataMapper> chatSessionDataMapperProvider;

  public ChatSessionRepositoryImpl_Factory(
      Provider<ChatSessionLocalDataSource> chatSessionLocalDataSourceProvider,
      Provider<ChatSessionDataMapper> chatSessionDataMapperProvider) {
    this.chatSessionLocalDataSourceProvider = chatSessionLocalDataSourceProvider;
    this.chatSessionDataMapperProvider = chatSessionDataMapperProvider;
  }

  @Override
  public ChatSessionRepositoryImpl get() {
    // The data source provider is read before the mapper's; if either throws, no repository is
    // created.
    return newInstance(chatSessionLocalDataSourceProvider.get(), chatSessionDataMapperProvider.get());
  }

  /**
   * Only stores the two providers; it resolves nothing.
   */
  public static ChatSessionRepositoryImpl_Factory create(
      Provider<ChatSessionLocalDataSource> chatSessionLocalDataSourceProvider,
      Provider<ChatSessionDataMapper> chatSessionDataMapperProvider) {
    return new ChatSessionRepositoryImpl_Factory(chatSessionLocalDataSourceProvider, chatSessionDataMapperProvider);
  }

  /**
   * For callers that already hold the dependencies, so no providers are involved.
   */
  public static ChatSessionRepositoryImpl newInstance(ChatSessionLocalDataSource chatSessionLocalDataSource, ChatSessionDataMapper chatSessionDataMapper) {
    return new ChatSessionRepositoryImpl(chatSessionLocalDataSource, chatSessionDataMapper);
  }
}
