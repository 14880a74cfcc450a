/*
 * Dagger factory for the recent-searches Preferences DataStore: get takes a Context from its
 * provider and passes it to DataStoreModule.
 */
package com.telvinor.android.local.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvideRecentSearchedDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> contextProvider;

  public DataStoreModule_ProvideRecentSearchedDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Nothing is held here, so every get reaches the module once more.
    return provideRecentSearchedDataStore(contextProvider.get());
  }

  public static DataStoreModule_ProvideRecentSearchedDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new DataStoreModule_ProvideRecentSearchedDataStoreFactory(contextProvider);
  }

  public static DataStore<Preferences> provideRecentSearchedDataStore(Context context) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of binding null.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideRecentSearchedDataStore(context));
  }
}
