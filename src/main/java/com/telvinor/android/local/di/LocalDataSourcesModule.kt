/*
 * Maps the data-layer interfaces to their local implementations, so the component can hand out
 * ChatSessionLocalDataSourceImpl, RecentSearchLocalDataSourceImpl and SearchMemoryDataSource under
 * the interface types it exposes. @Binds only aliases one type to another, so each implementation
 * must itself be injectable.
 */
package com.telvinor.android.local.di

import com.telvinor.android.data.base.KeyValueDataSource
import com.telvinor.android.data.chat.datasource.ChatSessionLocalDataSource
import com.telvinor.android.data.recentsearch.datasource.RecentSearchLocalDataSource
import com.telvinor.android.data.search.datasource.parameters.SearchDataParameters
import com.telvinor.android.data.search.model.SearchPageDataModel
import com.telvinor.android.local.chatsession.datasource.ChatSessionLocalDataSourceImpl
import com.telvinor.android.local.recentsearch.datasource.RecentSearchLocalDataSourceImpl
import com.telvinor.android.local.search.datasource.SearchMemoryDataSource
import dagger.Binds
import dagger.Module
import dagger.Reusable

@Module
interface LocalDataSourcesModule {

  @Binds
  fun bindChatSessionLocalDataSource(
    chatSessionLocalDataSource: ChatSessionLocalDataSourceImpl,
  ): ChatSessionLocalDataSource

  @Binds
  fun bindRecentSearchLocalDataSource(
    recentSearchLocalDataSource: RecentSearchLocalDataSourceImpl,
  ): RecentSearchLocalDataSource

  @Reusable
  @Binds
  fun bindSearchMemoryDataSource(
    searchMemoryDataSource: SearchMemoryDataSource,
  ): KeyValueDataSource<SearchDataParameters, SearchPageDataModel>
}
