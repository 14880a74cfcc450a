/*
 * Dagger factory for the search restaurant mapper. It keeps three providers, for the cuisine,
 * restaurant status and ETA mappers. On each get() it reads all three and builds a new restaurant
 * mapper from them.
 */
package com.telvinor.android.data.search.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRestaurantDataMapper_Factory implements Factory<SearchRestaurantDataMapper> {
  /**
   * The cuisine mapper provider, read first on each get().
   */
  private final Provider<CuisineDataMapper> cuisineDataMapperProvider;

  /**
   * The status mapper provider, read second on each get().
   */
  private final Provider<RestaurantStatusDataMapper> restaurantStatusDataMapperProvider;

  /**
   * The ETA mapper provider, read third on each get().
   */
  private final Provider<EtaDataMapper> etaDataMapperProvider;

  public SearchRestaurantDataMapper_Factory(
      Provider<CuisineDataMapper> cuisineDataMapperProvider,
      Provider<RestaurantStatusDataMapper> restaurantStatusDataMapperProvider,
      Provider<EtaDataMapper> etaDataMapperProvider) {
    this.cuisineDataMapperProvider = cuisineDataMapperProvider;
    this.restaurantStatusDataMapperProvider = restaurantStatusDataMapperProvider;
    this.etaDataMapperProvider = etaDataMapperProvider;
  }

  @Override
  public SearchRestaurantDataMapper get() {
    // The argument order must follow the constructor: cuisine mapper, then status mapper, then ETA
    // mapper. Swapping any two of them would not compile, because the three types differ.
    return newInstance(cuisineDataMapperProvider.get(), restaurantStatusDataMapperProvider.get(), etaDataMapperProvider.get());
  }

  /**
   * Builds a new factory on every call. The providers are only stored here and are not read until
   * get() is called.
   */
  public static SearchRestaurantDataMapper_Factory create(
      Provider<CuisineDataMapper> cuisineDataMapperProvider,
      Provider<RestaurantStatusDataMapper> restaurantStatusDataMapperProvider,
      Provider<EtaDataMapper> etaDataMapperProvider) {
    return new SearchRestaurantDataMapper_Factory(cuisineDataMapperProvider, restaurantStatusDataMapperProvider, etaDataMapperProvider);
  }

  /**
   * Builds the restaurant mapper directly from ready instances. get() also builds through this
   * method.
   */
  public static SearchRestaurantDataMapper newInstance(CuisineDataMapper cuisineDataMapper, RestaurantStatusDataMapper restaurantStatusDataMapper, EtaDataMapper etaDataMapper) {
    return new SearchRestaurantDataMapper(cuisineDataMapper, restaurantStatusDataMapper, etaDataMapper);
  }
}
