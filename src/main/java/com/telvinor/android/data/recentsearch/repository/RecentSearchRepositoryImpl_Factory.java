/*
 * Dagger factory that builds the recent-search repository from two providers. Each get() asks both
 * providers for an instance and builds a new repository, so whether instances are shared depends
 * on how the caller scoped those providers.
 */
package com.telvinor.android.data.recentsearch.repository;

import com.telvinor.android.data.recentsearch.datasource.RecentSearchLocalDataSource;
import com.telvinor.android.data.recentsearch.mapper.RecentSearchDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentSearchRepositoryImpl_Factory implements Factory<RecentSearchRepositoryImpl> {
  /**
   * Supplies the local data source, which is read at each get() and not when the factory is
   * created.
   */
  private final Provider<RecentSearchLocalDataSource> recentSearchLocalDataSourceProvider;

  /**
   * Supplies the mapper, read in the same way.
   */
  private final Provider<RecentSearchDataMapper> recentSearchDataMapperProvider;

  public RecentSearchRepositoryImpl_Factory(
      Provider<RecentSearchLocalDataSource> recentSearchLocalDataSourceProvider,
      Provider<RecentSearchDataMapper> recentSearchDataMapperProvider) {
    this.recentSearchLocalDataSourceProvider = recentSearchLocalDataSourceProvider;
    this.recentSearchDataMapperProvider = recentSearchDataMapperProvider;
  }

  @Override
  public RecentSearchRepositoryImpl get() {
    // The providers are read in constructor order, the local data source first and then the
    // mapper.
    return newInstance(recentSearchLocalDataSourceProvider.get(), recentSearchDataMapperProvider.get());
  }

  /**
   * Each call wraps the given providers in a new factory. There is no shared instance here, unlike
   * the dependency-free mapper factories, because this factory holds its providers.
   */
  public static RecentSearchRepositoryImpl_Factory create(
      Provider<RecentSearchLocalDataSource> recentSearchLocalDataSourceProvider,
      Provider<RecentSearchDataMapper> recentSearchDataMapperProvider) {
    return new RecentSearchRepositoryImpl_Factory(recentSearchLocalDataSourceProvider, recentSearchDataMapperProvider);
  }

  /**
   * Builds the repository directly from ready instances without any providers. get() also builds
   * through this method.
   */
  public static RecentSearchRepositoryImpl newInstance(
      RecentSearchLocalDataSource recentSearchLocalDataSource,
      RecentSearchDataMapper recentSearchDataMapper) {
    return new RecentSearchRepositoryImpl(recentSearchLocalDataSource, recentSearchDataMapper);
  }
}
