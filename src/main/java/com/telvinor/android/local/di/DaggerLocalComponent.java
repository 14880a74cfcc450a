/*
 * Wires the local data sources for recent searches, chat sessions and search results from one
 * Android Context. Factory.create checks the context and builds the component; the constructor
 * stores the context and then runs initialize, which has to happen first because
 * searchMemoryDataSource reads the provider that initialize sets. Recent-search and chat-session
 * sources are built anew on each call, each with a new mapper and a DataStore obtained from the
 * context, while the search memory source comes from one cached provider.
 */
package com.telvinor.android.local.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.telvinor.android.data.base.KeyValueDataSource;
import com.telvinor.android.data.chat.datasource.ChatSessionLocalDataSource;
import com.telvinor.android.data.recentsearch.datasource.RecentSearchLocalDataSource;
import com.telvinor.android.data.search.datasource.parameters.SearchDataParameters;
import com.telvinor.android.data.search.model.SearchPageDataModel;
import com.telvinor.android.local.chatsession.datasource.ChatSessionLocalDataSourceImpl;
import com.telvinor.android.local.chatsession.mapper.ChatSessionLocalMapper;
import com.telvinor.android.local.recentsearch.datasource.RecentSearchLocalDataSourceImpl;
import com.telvinor.android.local.recentsearch.mapper.RecentSearchLocalMapper;
import com.telvinor.android.local.search.datasource.SearchMemoryDataSource_Factory;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

public final class DaggerLocalComponent implements LocalComponent {
  private final Context context;

  private final DaggerLocalComponent localComponent = this;

  /**
   * Assigned once in initialize and never changed afterwards; wraps the search memory factory so
   * that every call to searchMemoryDataSource shares one instance.
   */
  private Provider<KeyValueDataSource<SearchDataParameters, SearchPageDataModel>> bindSearchMemoryDataSourceProvider;

  /**
   * Private, so a component can only be obtained through factory().create, which rejects a null
   * context before this runs.
   */
  private DaggerLocalComponent(Context contextParam) {
    this.context = contextParam;
    initialize(contextParam);
  }

  public static LocalComponent.Factory factory() {
    return new Factory();
  }

  private DataStore<Preferences> recentSearchDataStore() {
    return DataStoreModule_ProvideRecentSearchedDataStoreFactory.provideRecentSearchedDataStore(context);
  }

  private RecentSearchLocalDataSourceImpl recentSearchLocalDataSourceImpl() {
    return new RecentSearchLocalDataSourceImpl(new RecentSearchLocalMapper(), recentSearchDataStore());
  }

  private DataStore<Preferences> chatSessionDataStore() {
    return DataStoreModule_ProvideChatSessionDataStoreFactory.provideChatSessionDataStore(context);
  }

  private ChatSessionLocalDataSourceImpl chatSessionLocalDataSourceImpl() {
    return new ChatSessionLocalDataSourceImpl(chatSessionDataStore(), new ChatSessionLocalMapper());
  }

  private void initialize(final Context contextParam) {
    // SingleCheck keeps the first object the factory returns and hands that same object back on
    // later calls; the raw Provider cast lets that factory fill a field typed by the
    // KeyValueDataSource interface.
    this.bindSearchMemoryDataSourceProvider = SingleCheck.provider((Provider) SearchMemoryDataSource_Factory.create());
  }

  @Override
  public RecentSearchLocalDataSource recentSearchLocalDataSource() {
    // No caching at this level: two calls give two distinct RecentSearchLocalDataSourceImpl
    // objects, each with its own RecentSearchLocalMapper.
    return recentSearchLocalDataSourceImpl();
  }

  @Override
  public ChatSessionLocalDataSource chatSessionLocalDataSource() {
    // Like the recent-search source, a new ChatSessionLocalDataSourceImpl and a new
    // ChatSessionLocalMapper are made on every call.
    return chatSessionLocalDataSourceImpl();
  }

  @Override
  public KeyValueDataSource<SearchDataParameters, SearchPageDataModel> searchMemoryDataSource() {
    return bindSearchMemoryDataSourceProvider.get();
  }

  private static final class Factory implements LocalComponent.Factory {
    @Override
    public LocalComponent create(Context context) {
      // Throws NullPointerException for a null context before any component exists, so the
      // DataStore helpers are never handed a null context.
      Preconditions.checkNotNull(context);
      return new DaggerLocalComponent(context);
    }
  }
}
