/*
 * Builds the Dagger graph for local storage from the two modules and exposes the chat session,
 * recent search and in-memory search data sources. The Context comes in through the factory
 * because the DataStore providers depend on it. getInstance creates one component on first use and
 * reuses it afterwards.
 */
package com.telvinor.android.local.di

import android.content.Context
import com.telvinor.android.data.base.KeyValueDataSource
import com.telvinor.android.data.chat.datasource.ChatSessionLocalDataSource
import com.telvinor.android.data.recentsearch.datasource.RecentSearchLocalDataSource
import com.telvinor.android.data.search.datasource.parameters.SearchDataParameters
import com.telvinor.android.data.search.model.SearchPageDataModel
import dagger.BindsInstance
import dagger.Component

@Component(modules = [DataStoreModule::class, LocalDataSourcesModule::class])
interface LocalComponent {

  fun chatSessionLocalDataSource(): ChatSessionLocalDataSource

  fun recentSearchLocalDataSource(): RecentSearchLocalDataSource

  fun searchMemoryDataSource(): KeyValueDataSource<SearchDataParameters, SearchPageDataModel>

  @Component.Factory
  interface Factory {
    fun create(@BindsInstance context: Context): LocalComponent
  }

  companion object {

    /**
     * Public and mutable: setting it to null makes the next getInstance build a fresh graph.
     */
    var component: LocalComponent? = null

    /**
     * Later calls ignore their context argument and return the component built on the first call.
     */
    fun getInstance(context: Context): LocalComponent {
      if (component == null) {
        component = DaggerLocalComponent.factory().create(context)
      }
      return component as LocalComponent
    }
  }
}
