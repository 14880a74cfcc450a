/*
 * Supplies both DataStore<Preferences> instances to Dagger. They share one type, so each provider
 * carries DataStoreQualifier with a different DataStoreTarget, and consumers must request the
 * matching qualifier. Both providers need the Context bound in the component.
 */
package com.telvinor.android.local.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.telvinor.android.local.datastore.DataStoreConfiguration
import com.telvinor.android.local.datastore.DataStoreQualifier
import com.telvinor.android.local.datastore.DataStoreTarget
import dagger.Module
import dagger.Provides

@Module
object DataStoreModule {

  @DataStoreQualifier(target = DataStoreTarget.RecentSearches)
  @Provides
  fun provideRecentSearchedDataStore(context: Context): DataStore<Preferences> {
    // with brings the object's Context extension into scope; the delegate hands back its cached
    // DataStore rather than creating one per call.
    return with(DataStoreConfiguration.RecentSearches) {
      context.recentSearchesDataStore
    }
  }

  @DataStoreQualifier(target = DataStoreTarget.ChatSession)
  @Provides
  fun provideChatSessionDataStore(context: Context): DataStore<Preferences> {
    return with(DataStoreConfiguration.ChatSession) {
      context.chatSessionDataStore
    }
  }
}
