/*
 * Dagger factory for the restaurant status mapper, which needs no dependencies. create() always
 * returns the single factory held in the nested holder class, and each get() builds a new mapper.
 */
package com.telvinor.android.data.search.mapper;

import dagger.internal.Factory;

public final class RestaurantStatusDataMapper_Factory implements Factory<RestaurantStatusDataMapper> {
  @Override
  public RestaurantStatusDataMapper get() {
    return newInstance();
  }

  public static RestaurantStatusDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestaurantStatusDataMapper newInstance() {
    return new RestaurantStatusDataMapper();
  }

  private static final class InstanceHolder {
    private static final RestaurantStatusDataMapper_Factory INSTANCE = new RestaurantStatusDataMapper_Factory();
  }
}
