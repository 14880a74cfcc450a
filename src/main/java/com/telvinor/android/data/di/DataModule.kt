/*
 * Binds four domain repository interfaces to their data-layer implementations, so any class that
 * injects an interface receives the matching Impl. Dagger must be able to build each Impl itself,
 * because @Binds methods have no body.
 */
package com.telvinor.android.data.di

import com.telvinor.android.data.assistant.repositories.AssistantRepositoryImpl
import com.telvinor.android.data.chat.repository.ChatSessionRepositoryImpl
import com.telvinor.android.data.recentsearch.repository.RecentSearchRepositoryImpl
import com.telvinor.android.data.search.repository.SearchRepositoryImpl
import com.telvinor.android.domain.recentsearch.repository.RecentSearchRepository
import com.telvinor.android.domain.search.repository.SearchRepository
import com.telvinor.android.domain.support.assistant.repositories.AssistantRepository
import com.telvinor.android.domain.support.chat.repository.ChatSessionRepository

import dagger.Binds
import dagger.Module
import dagger.Reusable

@Module
interface DataModule {

    @Reusable
    @Binds
    fun bindRecentSearchRepository(recentSearchRepository: RecentSearchRepositoryImpl): RecentSearchRepository

    @Reusable
    @Binds
    fun bindSearchRepository(searchRepository: SearchRepositoryImpl): SearchRepository

    @Reusable
    @Binds
    fun bindChatSessionRepository(chatSessionRepository: ChatSessionRepositoryImpl): ChatSessionRepository

    @Reusable
    @Binds
    fun bindAssistantRepository(assistantRepository: AssistantRepositoryImpl): AssistantRepository
}
