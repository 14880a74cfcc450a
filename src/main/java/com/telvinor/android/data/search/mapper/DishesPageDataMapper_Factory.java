/*
 * Dagger factory for the dishes page mapper. It keeps a single provider for the dish mapper and
 * reads it once on every get(), building a new page mapper each time.
 */
package com.telvinor.android.data.search.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DishesPageDataMapper_Factory implements Factory<DishesPageDataMapper> {
  /**
   * Read on each get() and not when the factory is made, so the provider's own scoping decides
   * whether dish mappers are shared.
   */
  private final Provider<DishDataMapper> dishDataMapperProvider;

  public DishesPageDataMapper_Factory(
      Provider<DishDataMapper> dishDataMapperProvider) {
    this.dishDataMapperProvider = dishDataMapperProvider;
  }

  @Override
  public DishesPageDataMapper get() {
    // Each call gives a new page mapper around the instance the provider returns at that moment.
    return newInstance(dishDataMapperProvider.get());
  }

  public static DishesPageDataMapper_Factory create(
      Provider<DishDataMapper> dishDataMapperProvider) {
    return new DishesPageDataMapper_Factory(dishDataMapperProvider);
  }

  /**
   * Builds the page mapper from a ready dish mapper, without any provider.
   */
  public static DishesPageDataMapper newInstance(DishDataMapper dishDataMapper) {
    return new DishesPageDataMapper(dishDataMapper);
  }
}
