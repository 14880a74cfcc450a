/*
 * Fills the field-injected members of an already-built SplashViewModel from five providers. It
 * writes the base class's fields through BaseViewModel_MembersInjector's static setters before the
 * splash view model's own two lateinit fields. The providers are fixed at construction, and each
 * injectMembers call asks every provider for a value anew, so whether repeated calls share
 * instances depends on the providers' scopes.
 */
package com.telvinor.android.core.splash;

import com.telvinor.android.analytics.AnalyticsScreenNameManager;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.core.BaseViewModel_MembersInjector;
import com.telvinor.android.repositories.user.ClientIdsRepository;
import com.telvinor.android.repositories.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger's members injector for SplashViewModel: BaseViewModel's three analytics fields, then the
 * client ids and user repositories.
 */
public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
  /**
   * Providers are held rather than values, so that nothing is resolved until injectMembers runs.
   */
  private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

  private final Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<ClientIdsRepository> clientRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SplashViewModel_MembersInjector(Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<ClientIdsRepository> clientRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
    this.analyticsScreenNameManagerProvider = analyticsScreenNameManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.clientRepositoryProvider = clientRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Wraps the five providers in a new injector without resolving any of them.
   */
  public static MembersInjector<SplashViewModel> create(
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<ClientIdsRepository> clientRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SplashViewModel_MembersInjector(analyticsTitleManagerProvider, analyticsScreenNameManagerProvider, trackingManagerProvider, clientRepositoryProvider, userRepositoryProvider);
  }

  /**
   * The base class fields are written first. A provider that throws stops the method there,
   * leaving the fields after it unset, and those lateinit fields then throw when read.
   */
  @Override
  public void injectMembers(SplashViewModel instance) {
    BaseViewModel_MembersInjector.injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
    BaseViewModel_MembersInjector.injectAnalyticsScreenNameManager(instance, analyticsScreenNameManagerProvider.get());
    BaseViewModel_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    injectClientRepository(instance, clientRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Static, so callers can set the field without an injector instance, in the same way
   * injectMembers uses BaseViewModel_MembersInjector's static setters.
   */
  public static void injectClientRepository(SplashViewModel instance,
      ClientIdsRepository clientRepository) {
    instance.clientRepository = clientRepository;
  }

  /**
   * Writes the Kotlin lateinit property directly, which Java reaches as a field with the
   * property's visibility.
   */
  public static void injectUserRepository(SplashViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
