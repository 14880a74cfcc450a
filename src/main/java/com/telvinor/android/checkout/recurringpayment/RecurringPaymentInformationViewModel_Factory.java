/*
 * Builds a RecurringPaymentInformationViewModel for Dagger from eight stored providers. Five of
 * them, from configRepositoryProvider to dispatchersProvider, become constructor arguments in that
 * order. The last three supply the title manager, screen name manager and tracking manager, which
 * are injected after construction. Each get() call resolves all eight providers and returns a new
 * view model, while create wraps providers and newInstance takes resolved values.
 */
package com.telvinor.android.checkout.recurringpayment;

import com.telvinor.android.analytics.AnalyticsScreenNameManager;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.checkout.recurringpayment.uimapper.RecurringPaymentInformationUiMapper;
import com.telvinor.android.common.CoroutineContextProvider;
import com.telvinor.android.core.BaseViewModel_MembersInjector;
import com.telvinor.android.core.payment.SetSelectedPaymentMethod;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.usecase.DeleteSavedPaymentCredentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecurringPaymentInformationViewModel_Factory implements Factory<RecurringPaymentInformationViewModel> {
  /**
   * Written once by the constructor and read only in get(). Together with the next four fields, it
   * lines up by position with the newInstance parameters.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<DeleteSavedPaymentCredentials> deleteSavedPaymentCredentialsProvider;

  private final Provider<SetSelectedPaymentMethod> setSelectedPaymentMethodProvider;

  private final Provider<RecurringPaymentInformationUiMapper> recurringPaymentInformationUiMapperProvider;

  private final Provider<CoroutineContextProvider> dispatchersProvider;

  /**
   * Not a constructor argument. Its value and those of the next two providers are set on the
   * finished object through BaseViewModel_MembersInjector.
   */
  private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

  private final Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  /**
   * Only stores the providers and resolves none of them, so a faulty binding shows up at the first
   * get() call rather than here.
   */
  public RecurringPaymentInformationViewModel_Factory(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<DeleteSavedPaymentCredentials> deleteSavedPaymentCredentialsProvider,
      Provider<SetSelectedPaymentMethod> setSelectedPaymentMethodProvider,
      Provider<RecurringPaymentInformationUiMapper> recurringPaymentInformationUiMapperProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.deleteSavedPaymentCredentialsProvider = deleteSavedPaymentCredentialsProvider;
    this.setSelectedPaymentMethodProvider = setSelectedPaymentMethodProvider;
    this.recurringPaymentInformationUiMapperProvider = recurringPaymentInformationUiMapperProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
    this.analyticsScreenNameManagerProvider = analyticsScreenNameManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public RecurringPaymentInformationViewModel get() {
    // Positional arguments must follow the newInstance order: configuration, credential deletion,
    // selected payment method setter, UI mapper, then dispatchers. A new view model results on
    // every call.
    RecurringPaymentInformationViewModel instance = newInstance(configRepositoryProvider.get(), deleteSavedPaymentCredentialsProvider.get(), setSelectedPaymentMethodProvider.get(), recurringPaymentInformationUiMapperProvider.get(), dispatchersProvider.get());
    // Runs after construction because it needs the instance, so the constructor cannot make use of
    // these three analytics values.
    BaseViewModel_MembersInjector.injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
    BaseViewModel_MembersInjector.injectAnalyticsScreenNameManager(instance, analyticsScreenNameManagerProvider.get());
    BaseViewModel_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    return instance;
  }

  /**
   * Wraps the providers into a new factory in constructor order, without caching, so each call
   * returns a separate factory.
   */
  public static RecurringPaymentInformationViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<DeleteSavedPaymentCredentials> deleteSavedPaymentCredentialsProvider,
      Provider<SetSelectedPaymentMethod> setSelectedPaymentMethodProvider,
      Provider<RecurringPaymentInformationUiMapper> recurringPaymentInformationUiMapperProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new RecurringPaymentInformationViewModel_Factory(configRepositoryProvider, deleteSavedPaymentCredentialsProvider, setSelectedPaymentMethodProvider, recurringPaymentInformationUiMapperProvider, dispatchersProvider, analyticsTitleManagerProvider, analyticsScreenNameManagerProvider, trackingManagerProvider);
  }

  /**
   * Takes resolved values and skips the three analytics injections, so a view model made here
   * lacks them unless the caller injects them.
   */
  public static RecurringPaymentInformationViewModel newInstance(
      ConfigRepository configRepository,
      DeleteSavedPaymentCredentials deleteSavedPaymentCredentials,
      SetSelectedPaymentMethod setSelectedPaymentMethod,
      RecurringPaymentInformationUiMapper recurringPaymentInformationUiMapper,
      CoroutineContextProvider dispatchers) {
    // Arguments pass straight through in the order received, with no checks, so any handling of
    // null values rests with RecurringPaymentInformationViewModel.
    return new RecurringPaymentInformationViewModel(configRepository, deleteSavedPaymentCredentials, setSelectedPaymentMethod, recurringPaymentInformationUiMapper, dispatchers);
  }
}
