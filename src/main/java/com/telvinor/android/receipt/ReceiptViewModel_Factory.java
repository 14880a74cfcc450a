/*
 * Builds ReceiptViewModel objects for the Dagger Factory interface from eleven providers. The
 * first eight supply constructor arguments and the last three supply members set through
 * BaseViewModel_MembersInjector after construction. create wraps the providers in a factory, get
 * resolves them and assembles one view model, and newInstance does only the constructor step. No
 * state is shared between calls beyond the stored providers.
 */
package com.telvinor.android.receipt;

import com.telvinor.android.analytics.AnalyticsScreenNameManager;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.common.CoroutineContextProvider;
import com.telvinor.android.core.BaseViewModel_MembersInjector;
import com.telvinor.android.core.orderdetail.usecase.GetOrderDetails;
import com.telvinor.android.core.successpage.usecase.ClearCompletedOrderData;
import com.telvinor.android.receipt.presentation.ReceiptUiMapper;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.usecase.ClearCurrentOrder;
import com.telvinor.android.usecase.ClearReorderData;
import com.telvinor.android.usecase.GetMenuAndRestaurant;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptViewModel_Factory implements Factory<ReceiptViewModel> {
  /**
   * The eight providers from here through dispatchersProvider feed the ReceiptViewModel
   * constructor, in the same order as its parameters.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<GetOrderDetails> getOrderDetailsProvider;

  private final Provider<GetMenuAndRestaurant> getMenuAndRestaurantProvider;

  private final Provider<ClearCurrentOrder> clearCurrentOrderProvider;

  private final Provider<ClearReorderData> clearReorderDataProvider;

  private final Provider<ClearCompletedOrderData> clearCompletedOrderDataProvider;

  private final Provider<ReceiptUiMapper> uiMapperProvider;

  private final Provider<CoroutineContextProvider> dispatchersProvider;

  /**
   * These three providers are not passed to the constructor; get() uses them for member injection
   * once the object exists.
   */
  private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

  private final Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs. The parameter order must match create, which forwards its arguments here in place.
   */
  public ReceiptViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<GetOrderDetails> getOrderDetailsProvider,
      Provider<GetMenuAndRestaurant> getMenuAndRestaurantProvider,
      Provider<ClearCurrentOrder> clearCurrentOrderProvider,
      Provider<ClearReorderData> clearReorderDataProvider,
      Provider<ClearCompletedOrderData> clearCompletedOrderDataProvider,
      Provider<ReceiptUiMapper> uiMapperProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.getOrderDetailsProvider = getOrderDetailsProvider;
    this.getMenuAndRestaurantProvider = getMenuAndRestaurantProvider;
    this.clearCurrentOrderProvider = clearCurrentOrderProvider;
    this.clearReorderDataProvider = clearReorderDataProvider;
    this.clearCompletedOrderDataProvider = clearCompletedOrderDataProvider;
    this.uiMapperProvider = uiMapperProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
    this.analyticsScreenNameManagerProvider = analyticsScreenNameManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public ReceiptViewModel get() {
    // Each call builds a fresh ReceiptViewModel and calls get() once on each of the eight
    // constructor providers, left to right. Whether two view models share a dependency therefore
    // depends on how each provider is scoped, not on this class.
    ReceiptViewModel instance = newInstance(configRepositoryProvider.get(), getOrderDetailsProvider.get(), getMenuAndRestaurantProvider.get(), clearCurrentOrderProvider.get(), clearReorderDataProvider.get(), clearCompletedOrderDataProvider.get(), uiMapperProvider.get(), dispatchersProvider.get());
    // Member injection runs only after newInstance returns, so any code in the ReceiptViewModel
    // constructor runs before these three values are set. Moving these lines or the constructor
    // call would not change that order, since the object must exist before it can be injected.
    BaseViewModel_MembersInjector.injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
    BaseViewModel_MembersInjector.injectAnalyticsScreenNameManager(instance, analyticsScreenNameManagerProvider.get());
    BaseViewModel_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same eleven parameters as the constructor, forwarded unchanged.
   * Every parameter has a distinct Provider type, so passing arguments in the wrong order fails to
   * compile.
   */
  public static ReceiptViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<GetOrderDetails> getOrderDetailsProvider,
      Provider<GetMenuAndRestaurant> getMenuAndRestaurantProvider,
      Provider<ClearCurrentOrder> clearCurrentOrderProvider,
      Provider<ClearReorderData> clearReorderDataProvider,
      Provider<ClearCompletedOrderData> clearCompletedOrderDataProvider,
      Provider<ReceiptUiMapper> uiMapperProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new ReceiptViewModel_Factory(configRepositoryProvider, getOrderDetailsProvider, getMenuAndRestaurantProvider, clearCurrentOrderProvider, clearReorderDataProvider, clearCompletedOrderDataProvider, uiMapperProvider, dispatchersProvider, analyticsTitleManagerProvider, analyticsScreenNameManagerProvider, trackingManagerProvider);
  }

  /**
   * Performs only the constructor step with already-resolved values. A caller using it directly
   * gets an instance whose title manager, screen name manager and tracking manager are not set by
   * this class and must be injected separately, as get() does.
   */
  public static ReceiptViewModel newInstance(ConfigRepository configRepository,
      GetOrderDetails getOrderDetails, GetMenuAndRestaurant getMenuAndRestaurant,
      ClearCurrentOrder clearCurrentOrder, ClearReorderData clearReorderData,
      ClearCompletedOrderData clearCompletedOrderData, ReceiptUiMapper uiMapper,
      CoroutineContextProvider dispatchers) {
    return new ReceiptViewModel(configRepository, getOrderDetails, getMenuAndRestaurant, clearCurrentOrder, clearReorderData, clearCompletedOrderData, uiMapper, dispatchers);
  }
}
