/*
 * Builds ETARangeEnabled objects for Dagger from a CountryRepository provider and a
 * FeatureToggleRepository provider. The constructor and create only store the providers; get
 * resolves both at call time and passes them to newInstance, which runs the ETARangeEnabled
 * constructor, so each get yields a fresh object.
 */
package com.telvinor.android.domain.restaurantlist.usecase;

import com.telvinor.android.domain.country.repository.CountryRepository;
import com.telvinor.android.domain.experiments.repository.FeatureToggleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ETARangeEnabled_Factory implements Factory<ETARangeEnabled> {
  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  public ETARangeEnabled_Factory(Provider<CountryRepository> countryRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  @Override
  public ETARangeEnabled get() {
    // Both providers are asked once per call, country repository first; a failure in either one
    // means no ETARangeEnabled is created.
    return newInstance(countryRepositoryProvider.get(), featureToggleRepositoryProvider.get());
  }

  public static ETARangeEnabled_Factory create(
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider) {
    return new ETARangeEnabled_Factory(countryRepositoryProvider, featureToggleRepositoryProvider);
  }

  /**
   * Builds the use case straight from ready instances, with no provider lookups; get reuses it, so
   * the constructor call lives in one place.
   */
  public static ETARangeEnabled newInstance(CountryRepository countryRepository,
      FeatureToggleRepository featureToggleRepository) {
    return new ETARangeEnabled(countryRepository, featureToggleRepository);
  }
}
