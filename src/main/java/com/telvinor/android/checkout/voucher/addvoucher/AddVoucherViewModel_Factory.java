/*
 * Supplies AddVoucherViewModel objects through Dagger's Factory interface, holding six providers
 * until get() is called. Each get() first resolves the config repository, the AddVoucher use case
 * and the dispatchers, in that order, and passes them to the constructor through newInstance. Only
 * then does it inject the three BaseViewModel analytics and tracking members into the finished
 * object.
 */
package com.telvinor.android.checkout.voucher.addvoucher;

import com.telvinor.android.analytics.AnalyticsScreenNameManager;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.common.CoroutineContextProvider;
import com.telvinor.android.core.BaseViewModel_MembersInjector;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.usecase.checkout.voucher.AddVoucher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddVoucherViewModel_Factory implements Factory<AddVoucherViewModel> {
  /**
   * Providers are held rather than resolved values, so each get() asks them again; whether two
   * view models share one dependency depends on how that provider is bound.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AddVoucher> addVoucherProvider;

  private final Provider<CoroutineContextProvider> dispatchersProvider;

  private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

  private final Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  /**
   * No provider is called here; a null argument only fails later, when get() dereferences it.
   */
  public AddVoucherViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<AddVoucher> addVoucherProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.addVoucherProvider = addVoucherProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
    this.analyticsScreenNameManagerProvider = analyticsScreenNameManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public AddVoucherViewModel get() {
    // Argument order must match the AddVoucherViewModel constructor. Since the three types differ,
    // a misplaced argument is a compile error rather than a silent mix-up.
    AddVoucherViewModel instance = newInstance(configRepositoryProvider.get(), addVoucherProvider.get(), dispatchersProvider.get());
    // Member injection needs a constructed instance, which is why it follows newInstance and not
    // the reverse.
    BaseViewModel_MembersInjector.injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
    BaseViewModel_MembersInjector.injectAnalyticsScreenNameManager(instance, analyticsScreenNameManagerProvider.get());
    BaseViewModel_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static AddVoucherViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider, Provider<AddVoucher> addVoucherProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new AddVoucherViewModel_Factory(configRepositoryProvider, addVoucherProvider, dispatchersProvider, analyticsTitleManagerProvider, analyticsScreenNameManagerProvider, trackingManagerProvider);
  }

  /**
   * Yields a view model without the analytics title, screen name or tracking members set, because
   * only get() performs that injection.
   */
  public static AddVoucherViewModel newInstance(ConfigRepository configRepository,
      AddVoucher addVoucher, CoroutineContextProvider dispatchers) {
    return new AddVoucherViewModel(configRepository, addVoucher, dispatchers);
  }
}
