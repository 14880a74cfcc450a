/*
 * Builds GetLoyaltyBannerContent objects for Dagger from a CountryRepository provider and a
 * FeatureToggleRepository provider. The providers are stored as given; get asks each one for an
 * instance at call time and passes both to newInstance, which calls the constructor directly, so
 * every get returns a new GetLoyaltyBannerContent.
 */
package com.telvinor.android.domain.loyalty.usecase;

import com.telvinor.android.domain.country.repository.CountryRepository;
import com.telvinor.android.domain.experiments.repository.FeatureToggleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLoyaltyBannerContent_Factory implements Factory<GetLoyaltyBannerContent> {
  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  public GetLoyaltyBannerContent_Factory(Provider<CountryRepository> countryRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  @Override
  public GetLoyaltyBannerContent get() {
    // Java evaluates arguments left to right, so the country repository is fetched before the
    // feature toggle repository; if the first provider throws, the second is never asked and
    // nothing is built.
    return newInstance(countryRepositoryProvider.get(), featureToggleRepositoryProvider.get());
  }

  public static GetLoyaltyBannerContent_Factory create(
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider) {
    return new GetLoyaltyBannerContent_Factory(countryRepositoryProvider, featureToggleRepositoryProvider);
  }

  /**
   * Lets a caller that already holds both repositories build the use case without providers; get
   * also goes through here, so both paths share one constructor call.
   */
  public static GetLoyaltyBannerContent newInstance(CountryRepository countryRepository,
      FeatureToggleRepository featureToggleRepository) {
    return new GetLoyaltyBannerContent(countryRepository, featureToggleRepository);
  }
}
