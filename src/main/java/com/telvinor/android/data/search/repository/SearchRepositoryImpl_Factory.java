/*
 * Builds SearchRepositoryImpl objects for Dagger from a remote search source, three mappers and an
 * in-memory key-value source. The memory source maps SearchDataParameters to SearchPageDataModel.
 * create and the constructor only keep the five providers. get pulls one value from each provider
 * per call and forwards them through newInstance to the SearchRepositoryImpl constructor. Nothing
 * is cached here, so each get yields a new repository object.
 */
package com.telvinor.android.data.search.repository;

import com.telvinor.android.data.base.KeyValueDataSource;
import com.telvinor.android.data.ordermode.mapper.OrderModeDataMapper;
import com.telvinor.android.data.search.datasource.SearchRemoteDataSource;
import com.telvinor.android.data.search.datasource.parameters.SearchDataParameters;
import com.telvinor.android.data.search.mapper.DishesPageDataMapper;
import com.telvinor.android.data.search.mapper.SearchRestaurantsPageDataMapper;
import com.telvinor.android.data.search.model.SearchPageDataModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<SearchRemoteDataSource> searchRemoteDataSourceProvider;

  private final Provider<SearchRestaurantsPageDataMapper> searchRestaurantsPageDataMapperProvider;

  private final Provider<DishesPageDataMapper> dishesPageDataMapperProvider;

  private final Provider<OrderModeDataMapper> orderModeDataMapperProvider;

  /**
   * The memory source is held as a key-value store typed from search parameters to page models. It
   * is passed through unchanged, so these generic types must match the repository constructor's
   * parameter.
   */
  private final Provider<KeyValueDataSource<SearchDataParameters, SearchPageDataModel>> searchMemoryDataSourceProvider;

  public SearchRepositoryImpl_Factory(
      Provider<SearchRemoteDataSource> searchRemoteDataSourceProvider,
      Provider<SearchRestaurantsPageDataMapper> searchRestaurantsPageDataMapperProvider,
      Provider<DishesPageDataMapper> dishesPageDataMapperProvider,
      Provider<OrderModeDataMapper> orderModeDataMapperProvider,
      Provider<KeyValueDataSource<SearchDataParameters, SearchPageDataModel>> searchMemoryDataSourceProvider) {
    this.searchRemoteDataSourceProvider = searchRemoteDataSourceProvider;
    this.searchRestaurantsPageDataMapperProvider = searchRestaurantsPageDataMapperProvider;
    this.dishesPageDataMapperProvider = dishesPageDataMapperProvider;
    this.orderModeDataMapperProvider = orderModeDataMapperProvider;
    this.searchMemoryDataSourceProvider = searchMemoryDataSourceProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // Resolves all five providers in declaration order on every call. Whether repeated calls share
    // the same memory source instance depends on that provider's scope, so a cache kept in it is
    // shared only if the provider returns one instance.
    return newInstance(searchRemoteDataSourceProvider.get(), searchRestaurantsPageDataMapperProvider.get(), dishesPageDataMapperProvider.get(), orderModeDataMapperProvider.get(), searchMemoryDataSourceProvider.get());
  }

  /**
   * Same effect as the constructor; no provider is resolved here.
   */
  public static SearchRepositoryImpl_Factory create(
      Provider<SearchRemoteDataSource> searchRemoteDataSourceProvider,
      Provider<SearchRestaurantsPageDataMapper> searchRestaurantsPageDataMapperProvider,
      Provider<DishesPageDataMapper> dishesPageDataMapperProvider,
      Provider<OrderModeDataMapper> orderModeDataMapperProvider,
      Provider<KeyValueDataSource<SearchDataParameters, SearchPageDataModel>> searchMemoryDataSourceProvider) {
    return new SearchRepositoryImpl_Factory(searchRemoteDataSourceProvider, searchRestaurantsPageDataMapperProvider, dishesPageDataMapperProvider, orderModeDataMapperProvider, searchMemoryDataSourceProvider);
  }

  /**
   * Direct construction path for callers holding resolved dependencies. Arguments are forwarded by
   * position, so reordering the parameters of SearchRepositoryImpl requires reordering this call
   * too.
   */
  public static SearchRepositoryImpl newInstance(SearchRemoteDataSource searchRemoteDataSource,
      SearchRestaurantsPageDataMapper searchRestaurantsPageDataMapper,
      DishesPageDataMapper dishesPageDataMapper, OrderModeDataMapper orderModeDataMapper,
      KeyValueDataSource<SearchDataParameters, SearchPageDataModel> searchMemoryDataSource) {
    return new SearchRepositoryImpl(searchRemoteDataSource, searchRestaurantsPageDataMapper, dishesPageDataMapper, orderModeDataMapper, searchMemoryDataSource);
  }
}
