/*
 * Dagger factory for the cuisine mapper, which needs no dependencies. create() returns one shared
 * factory that the nested holder class builds lazily, and each get() builds a new mapper.
 */
package com.telvinor.android.data.search.mapper;

import dagger.internal.Factory;

public final class CuisineDataMapper_Factory implements Factory<CuisineDataMapper> {
  @Override
  public CuisineDataMapper get() {
    return newInstance();
  }

  public static CuisineDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CuisineDataMapper newInstance() {
    return new CuisineDataMapper();
  }

  private static final class InstanceHolder {
    private static final CuisineDataMapper_Factory INSTANCE = new CuisineDataMapper_Factory();
  }
}
