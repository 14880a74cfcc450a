/*
 * Dagger factory for the chat-session Preferences DataStore. It takes a Context from the given
 * provider and asks DataStoreModule for the store.
 */
package com.telvinor.android.local.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvideChatSessionDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> contextProvider;

  public DataStoreModule_ProvideChatSessionDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // The factory caches nothing, so each get asks the module again.
    return provideChatSessionDataStore(contextProvider.get());
  }

  public static DataStoreModule_ProvideChatSessionDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new DataStoreModule_ProvideChatSessionDataStoreFactory(contextProvider);
  }

  public static DataStore<Preferences> provideChatSessionDataStore(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null DataStore.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideChatSessionDataStore(context));
  }
}
