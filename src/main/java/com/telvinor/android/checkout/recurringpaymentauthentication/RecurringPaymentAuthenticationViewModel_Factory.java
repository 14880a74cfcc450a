/*
 * Builds RecurringPaymentAuthenticationViewModel instances for Dagger's Factory interface from six
 * stored javax.inject providers. The constructor and create only keep the providers, and nothing
 * is resolved until get(). get() asks three providers for the constructor arguments and builds the
 * view model through newInstance. It then sets the analytics title, screen name and tracking
 * members through BaseViewModel_MembersInjector. Construction must come first, so the view model's
 * constructor runs before those three members are set.
 */
package com.telvinor.android.checkout.recurringpaymentauthentication;

import com.telvinor.android.analytics.AnalyticsScreenNameManager;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.common.CoroutineContextProvider;
import com.telvinor.android.core.BaseViewModel_MembersInjector;
import com.telvinor.android.repositories.config.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecurringPaymentAuthenticationViewModel_Factory implements Factory<RecurringPaymentAuthenticationViewModel> {
  /**
   * The first three providers feed the constructor, and the last three are used only for member
   * injection after construction.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<CoroutineContextProvider> dispatchersProvider;

  private final Provider<RecurringPaymentAuthenticationUiMapper> uiMapperProvider;

  private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

  private final Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  /**
   * Keeps the providers without calling or null-checking them, so a null provider only shows up as
   * a NullPointerException once get() reaches it.
   */
  public RecurringPaymentAuthenticationViewModel_Factory(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<RecurringPaymentAuthenticationUiMapper> uiMapperProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.uiMapperProvider = uiMapperProvider;
    this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
    this.analyticsScreenNameManagerProvider = analyticsScreenNameManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public RecurringPaymentAuthenticationViewModel get() {
    // Java evaluates the three provider calls left to right; if one throws, the later ones are not
    // asked and no view model is built.
    RecurringPaymentAuthenticationViewModel instance = newInstance(configRepositoryProvider.get(), dispatchersProvider.get(), uiMapperProvider.get());
    // These calls act on an object that already exists, so code in the view model's constructor
    // cannot use these members yet. If one of these providers throws, the partly injected instance
    // is simply dropped.
    BaseViewModel_MembersInjector.injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
    BaseViewModel_MembersInjector.injectAnalyticsScreenNameManager(instance, analyticsScreenNameManagerProvider.get());
    BaseViewModel_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    return instance;
  }

  public static RecurringPaymentAuthenticationViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<RecurringPaymentAuthenticationUiMapper> uiMapperProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new RecurringPaymentAuthenticationViewModel_Factory(configRepositoryProvider, dispatchersProvider, uiMapperProvider, analyticsTitleManagerProvider, analyticsScreenNameManagerProvider, trackingManagerProvider);
  }

  /**
   * Creates a new view model with new on each call but skips the three member injections, so a
   * caller using it directly must set those members itself.
   */
  public static RecurringPaymentAuthenticationViewModel newInstance(
      ConfigRepository configRepository, CoroutineContextProvider dispatchers,
      RecurringPaymentAuthenticationUiMapper uiMapper) {
    return new RecurringPaymentAuthenticationViewModel(configRepository, dispatchers, uiMapper);
  }
}
