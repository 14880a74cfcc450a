/*
 * Produces VoucherDetailsViewModel objects for Dagger's Factory interface from eleven stored
 * providers. Eight of them, covering config, voucher lookup and removal, order subtotal, basket,
 * menu and restaurant, a UI mapper and dispatchers, become constructor arguments through
 * newInstance. The remaining three are the BaseViewModel analytics and tracking members, injected
 * after construction. Control always runs from get() to newInstance and then to the three injector
 * calls, and the view model is returned only after all of them succeed.
 */
package com.telvinor.android.checkout.voucher.voucherinfo;

import com.telvinor.android.analytics.AnalyticsScreenNameManager;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.checkout.voucher.voucherinfo.uimapper.VoucherInformationUiMapper;
import com.telvinor.android.common.CoroutineContextProvider;
import com.telvinor.android.core.BaseViewModel_MembersInjector;
import com.telvinor.android.core.cart.GetOrderSubtotal;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.usecase.GetBasket;
import com.telvinor.android.usecase.GetMenuAndRestaurant;
import com.telvinor.android.usecase.checkout.voucher.GetVoucher;
import com.telvinor.android.usecase.checkout.voucher.RemoveVoucher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherDetailsViewModel_Factory implements Factory<VoucherDetailsViewModel> {
  /**
   * Fields keep the same order as the constructor parameters, which is also the order providers
   * are called in get().
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<GetVoucher> getVoucherProvider;

  private final Provider<RemoveVoucher> removeVoucherProvider;

  private final Provider<GetOrderSubtotal> getOrderSubtotalProvider;

  private final Provider<GetBasket> getBasketProvider;

  private final Provider<GetMenuAndRestaurant> getMenuAndRestaurantProvider;

  private final Provider<VoucherInformationUiMapper> voucherInformationUiMapperProvider;

  private final Provider<CoroutineContextProvider> dispatchersProvider;

  /**
   * These three providers are not passed to the view model's constructor; get() uses them only for
   * member injection.
   */
  private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

  private final Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  /**
   * Stores all eleven providers without resolving or checking any of them.
   */
  public VoucherDetailsViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<GetVoucher> getVoucherProvider,
      Provider<RemoveVoucher> removeVoucherProvider,
      Provider<GetOrderSubtotal> getOrderSubtotalProvider, Provider<GetBasket> getBasketProvider,
      Provider<GetMenuAndRestaurant> getMenuAndRestaurantProvider,
      Provider<VoucherInformationUiMapper> voucherInformationUiMapperProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.getVoucherProvider = getVoucherProvider;
    this.removeVoucherProvider = removeVoucherProvider;
    this.getOrderSubtotalProvider = getOrderSubtotalProvider;
    this.getBasketProvider = getBasketProvider;
    this.getMenuAndRestaurantProvider = getMenuAndRestaurantProvider;
    this.voucherInformationUiMapperProvider = voucherInformationUiMapperProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
    this.analyticsScreenNameManagerProvider = analyticsScreenNameManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public VoucherDetailsViewModel get() {
    // All eight provider calls run left to right before the constructor runs. An exception from,
    // say, the fourth provider (order subtotal) means the basket, menu, mapper and dispatcher
    // providers are never asked. Calling get() twice builds two separate view models, and whether
    // they share a GetBasket or ConfigRepository is decided by each provider's binding, not here.
    VoucherDetailsViewModel instance = newInstance(configRepositoryProvider.get(), getVoucherProvider.get(), removeVoucherProvider.get(), getOrderSubtotalProvider.get(), getBasketProvider.get(), getMenuAndRestaurantProvider.get(), voucherInformationUiMapperProvider.get(), dispatchersProvider.get());
    // Injection runs after construction, so these three members are unset while the
    // VoucherDetailsViewModel constructor executes.
    BaseViewModel_MembersInjector.injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
    BaseViewModel_MembersInjector.injectAnalyticsScreenNameManager(instance, analyticsScreenNameManagerProvider.get());
    BaseViewModel_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    // The caller receives the object only once all three members have been set.
    return instance;
  }

  /**
   * Mirrors the constructor exactly; adding a dependency means adding it in the same slot here, in
   * the constructor, in get() and in newInstance.
   */
  public static VoucherDetailsViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<GetVoucher> getVoucherProvider,
      Provider<RemoveVoucher> removeVoucherProvider,
      Provider<GetOrderSubtotal> getOrderSubtotalProvider, Provider<GetBasket> getBasketProvider,
      Provider<GetMenuAndRestaurant> getMenuAndRestaurantProvider,
      Provider<VoucherInformationUiMapper> voucherInformationUiMapperProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new VoucherDetailsViewModel_Factory(configRepositoryProvider, getVoucherProvider, removeVoucherProvider, getOrderSubtotalProvider, getBasketProvider, getMenuAndRestaurantProvider, voucherInformationUiMapperProvider, dispatchersProvider, analyticsTitleManagerProvider, analyticsScreenNameManagerProvider, trackingManagerProvider);
  }

  /**
   * Every parameter type here is distinct, so an argument passed in the wrong slot fails to
   * compile instead of wiring the wrong object.
   */
  public static VoucherDetailsViewModel newInstance(ConfigRepository configRepository,
      GetVoucher getVoucher, RemoveVoucher removeVoucher, GetOrderSubtotal getOrderSubtotal,
      GetBasket getBasket, GetMenuAndRestaurant getMenuAndRestaurant,
      VoucherInformationUiMapper voucherInformationUiMapper,
      CoroutineContextProvider dispatchers) {
    // Uses new on every call, so each result is a separate view model that still lacks the three
    // member-injected fields.
    return new VoucherDetailsViewModel(configRepository, getVoucher, removeVoucher, getOrderSubtotal, getBasket, getMenuAndRestaurant, voucherInformationUiMapper, dispatchers);
  }
}
