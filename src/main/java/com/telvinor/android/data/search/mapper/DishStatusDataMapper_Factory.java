/*
 * Dagger factory for the dish status mapper, which needs no dependencies. create() hands out one
 * factory that is held lazily in the nested holder class, and each get() builds a new mapper.
 */
package com.telvinor.android.data.search.mapper;

import dagger.internal.Factory;

public final class DishStatusDataMapper_Factory implements Factory<DishStatusDataMapper> {
  @Override
  public DishStatusDataMapper get() {
    return newInstance();
  }

  public static DishStatusDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DishStatusDataMapper newInstance() {
    return new DishStatusDataMapper();
  }

  private static final class InstanceHolder {
    private static final DishStatusDataMapper_Factory INSTANCE = new DishStatusDataMapper_Factory();
  }
}
