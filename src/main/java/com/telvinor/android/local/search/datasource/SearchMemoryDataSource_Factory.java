/*
 * Dagger factory for SearchMemoryDataSource: create returns one shared factory, but each get
 * builds a new data source with its own empty page map.
 */
package com.telvinor.android.local.search.datasource;

import dagger.internal.Factory;

public final class SearchMemoryDataSource_Factory implements Factory<SearchMemoryDataSource> {
  @Override
  public SearchMemoryDataSource get() {
    return newInstance();
  }

  public static SearchMemoryDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchMemoryDataSource newInstance() {
    return new SearchMemoryDataSource();
  }

  private static final class InstanceHolder {
    private static final SearchMemoryDataSource_Factory INSTANCE = new SearchMemoryDataSource_Factory();
  }
}
