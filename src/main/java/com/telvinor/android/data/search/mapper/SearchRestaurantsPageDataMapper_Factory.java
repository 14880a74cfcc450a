/*
 * Dagger factory for the restaurants page mapper. It holds one provider for the restaurant mapper
 * and reads it on every get(), so each page mapper receives whatever instance that provider
 * returns at the time.
 */
package com.telvinor.android.data.search.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRestaurantsPageDataMapper_Factory implements Factory<SearchRestaurantsPageDataMapper> {
  /**
   * Read only inside get(). Creating the factory does not touch the provider.
   */
  private final Provider<SearchRestaurantDataMapper> searchRestaurantDataMapperProvider;

  public SearchRestaurantsPageDataMapper_Factory(
      Provider<SearchRestaurantDataMapper> searchRestaurantDataMapperProvider) {
    this.searchRestaurantDataMapperProvider = searchRestaurantDataMapperProvider;
  }

  @Override
  public SearchRestaurantsPageDataMapper get() {
    // Each call builds a new page mapper.
    return newInstance(searchRestaurantDataMapperProvider.get());
  }

  /**
   * Builds a new factory around the given provider on every call.
   */
  public static SearchRestaurantsPageDataMapper_Factory create(
      Provider<SearchRestaurantDataMapper> searchRestaurantDataMapperProvider) {
    return new SearchRestaurantsPageDataMapper_Factory(searchRestaurantDataMapperProvider);
  }

  /**
   * Builds the page mapper straight from a ready restaurant mapper.
   */
  public static SearchRestaurantsPageDataMapper newInstance(SearchRestaurantDataMapper searchRestaurantDataMapper) {
    return new SearchRestaurantsPageDataMapper(searchRestaurantDataMapper);
  }
}
