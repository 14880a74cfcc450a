/*
 * Dagger factory for the dish mapper. It holds providers for the status and ETA mappers and reads
 * both on every get(), so each new dish mapper receives whatever instances those providers return
 * at that moment.
 */
package com.telvinor.android.data.search.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DishDataMapper_Factory implements Factory<DishDataMapper> {
  /**
   * Read once per get(), for the first constructor argument.
   */
  private final Provider<DishStatusDataMapper> dishStatusDataMapperProvider;

  /**
   * Read once per get(), for the second constructor argument.
   */
  private final Provider<EtaDataMapper> etaDataMapperProvider;

  public DishDataMapper_Factory(
      Provider<DishStatusDataMapper> dishStatusDataMapperProvider,
      Provider<EtaDataMapper> etaDataMapperProvider) {
    this.dishStatusDataMapperProvider = dishStatusDataMapperProvider;
    this.etaDataMapperProvider = etaDataMapperProvider;
  }

  @Override
  public DishDataMapper get() {
    // The provider order must match the constructor order: status mapper first, then ETA mapper.
    return newInstance(dishStatusDataMapperProvider.get(), etaDataMapperProvider.get());
  }

  /**
   * Builds a new factory around the given providers on every call.
   */
  public static DishDataMapper_Factory create(
      Provider<DishStatusDataMapper> dishStatusDataMapperProvider,
      Provider<EtaDataMapper> etaDataMapperProvider) {
    return new DishDataMapper_Factory(dishStatusDataMapperProvider, etaDataMapperProvider);
  }

  /**
   * Builds the mapper from ready instances. get() uses this method too, so both routes construct
   * the mapper the same way.
   */
  public static DishDataMapper newInstance(DishStatusDataMapper dishStatusDataMapper, EtaDataMapper etaDataMapper) {
    return new DishDataMapper(dishStatusDataMapper, etaDataMapper);
  }
}
