/*
 * A Dagger module that binds the data layer's remote data-source interfaces to their app-API
 * implementations. Asking for a SearchRemoteDataSource or an AssistantRemoteDataSource yields the
 * matching Impl class, built through its injected constructor.
 */
package com.telvinor.android.bff.di

import com.telvinor.android.bff.assistant.datasource.AssistantRemoteDataSourceImpl
import com.telvinor.android.bff.search.datasource.SearchRemoteDataSourceImpl
import com.telvinor.android.data.assistant.datasource.AssistantRemoteDataSource
import com.telvinor.android.data.search.datasource.SearchRemoteDataSource
import dagger.Binds
import dagger.Module

@Module
interface BffDatasourcesModule {

    @Binds
    fun bindSearchRemoteDataSource(searchRemoteDataSource: SearchRemoteDataSourceImpl): SearchRemoteDataSource

    @Binds
    fun bindAssistantRemoteDataSource(
        assistantRemoteDataSource: AssistantRemoteDataSourceImpl
    ): AssistantRemoteDataSource
}
