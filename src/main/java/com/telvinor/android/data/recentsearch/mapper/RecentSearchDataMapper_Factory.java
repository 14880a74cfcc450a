/*
 * Dagger factory for the mapper, which needs no dependencies: create() always returns one shared
 * factory, and each get() builds a new mapper.
 */
package com.telvinor.android.data.recentsearch.mapper;

import dagger.internal.Factory;

public final class RecentSearchDataMapper_Factory implements Factory<RecentSearchDataMapper> {
  @Override
  public RecentSearchDataMapper get() {
    return newInstance();
  }

  public static RecentSearchDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecentSearchDataMapper newInstance() {
    return new RecentSearchDataMapper();
  }

  /**
   * The JVM initialises this holder class the first time create() reads INSTANCE, so the shared
   * factory is built lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final RecentSearchDataMapper_Factory INSTANCE = new RecentSearchDataMapper_Factory();
  }
}
