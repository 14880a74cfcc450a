/*
 * Builds GetZendeskConfiguration objects for Dagger from five providers: personal details, user,
 * country and feature toggle repositories, plus a Zendesk personal details mapper. create only
 * stores the providers. get resolves every provider at the moment it is called and hands the
 * results to newInstance, which passes them to the constructor in a fixed order. The only state is
 * the five final provider fields, set once in the constructor.
 */
package com.telvinor.android.core.support.usecase;

import com.telvinor.android.domain.country.repository.CountryRepository;
import com.telvinor.android.domain.experiments.repository.FeatureToggleRepository;
import com.telvinor.android.domain.personaldetails.repositories.PersonalDetailsRepository;
import com.telvinor.android.domain.support.chat.mapper.ZendeskPersonalDetailsMapper;
import com.telvinor.android.domain.user.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetZendeskConfiguration_Factory implements Factory<GetZendeskConfiguration> {
  /**
   * Providers are held instead of their values, so no dependency is resolved until get runs.
   */
  private final Provider<PersonalDetailsRepository> personalDetailsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  private final Provider<ZendeskPersonalDetailsMapper> zendeskPersonalDetailsMapperProvider;

  public GetZendeskConfiguration_Factory(
      Provider<PersonalDetailsRepository> personalDetailsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<ZendeskPersonalDetailsMapper> zendeskPersonalDetailsMapperProvider) {
    this.personalDetailsRepositoryProvider = personalDetailsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.zendeskPersonalDetailsMapperProvider = zendeskPersonalDetailsMapperProvider;
  }

  @Override
  public GetZendeskConfiguration get() {
    // Every call asks all five providers again and builds a new GetZendeskConfiguration. Whether
    // two results share a repository therefore depends on how each provider is scoped, not on this
    // factory.
    return newInstance(personalDetailsRepositoryProvider.get(), userRepositoryProvider.get(), countryRepositoryProvider.get(), featureToggleRepositoryProvider.get(), zendeskPersonalDetailsMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the providers and resolves none of them.
   */
  public static GetZendeskConfiguration_Factory create(
      Provider<PersonalDetailsRepository> personalDetailsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<ZendeskPersonalDetailsMapper> zendeskPersonalDetailsMapperProvider) {
    return new GetZendeskConfiguration_Factory(personalDetailsRepositoryProvider, userRepositoryProvider, countryRepositoryProvider, featureToggleRepositoryProvider, zendeskPersonalDetailsMapperProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies build the use case without providers.
   * The argument order must match the GetZendeskConfiguration constructor, since values are
   * forwarded by position.
   */
  public static GetZendeskConfiguration newInstance(
      PersonalDetailsRepository personalDetailsRepository, UserRepository userRepository,
      CountryRepository countryRepository, FeatureToggleRepository featureToggleRepository,
      ZendeskPersonalDetailsMapper zendeskPersonalDetailsMapper) {
    return new GetZendeskConfiguration(personalDetailsRepository, userRepository, countryRepository, featureToggleRepository, zendeskPersonalDetailsMapper);
  }
}
