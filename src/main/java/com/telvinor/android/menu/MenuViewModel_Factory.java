/*
 * Builds MenuViewModel objects for Dagger from 25 providers. The constructor and create only store
 * the providers; nothing is resolved until get, which asks 22 of them for instances, passes those
 * to newInstance to run the MenuViewModel constructor, and then sets three analytics and tracking
 * managers on the new object through BaseViewModel_MembersInjector. Each get therefore returns a
 * new view model whose constructor arguments are supplied first and whose inherited BaseViewModel
 * members are filled in afterwards. Calling newInstance directly gives only the constructed
 * object, without those three members.
 */
package com.telvinor.android.menu;

import com.telvinor.android.ageverification.uimapper.ConsentRequiredUiMapper;
import com.telvinor.android.analytics.AnalyticsDeliveryTypeMapper;
import com.telvinor.android.analytics.AnalyticsListScrollDepthMapper;
import com.telvinor.android.analytics.AnalyticsScreenNameManager;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.common.CoroutineContextProvider;
import com.telvinor.android.core.BaseViewModel_MembersInjector;
import com.telvinor.android.core.cart.GetOrderTotal;
import com.telvinor.android.core.cart.IsMinimumOrderValueReached;
import com.telvinor.android.core.checkout.overview.IsRestaurantOpen;
import com.telvinor.android.core.payment.ValidateCashComposition;
import com.telvinor.android.core.time.GetServerTime;
import com.telvinor.android.localfeaturetoggle.FeatureFlagClient;
import com.telvinor.android.menu.uimapper.ImpressumUiMapper;
import com.telvinor.android.optimizely.usecase.IsAgeVerificationEnabled;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.repositories.restaurant.RestaurantRepository;
import com.telvinor.android.usecase.AddProductToBasket;
import com.telvinor.android.usecase.GetBasket;
import com.telvinor.android.usecase.GetImpressum;
import com.telvinor.android.usecase.GetMenuAndRestaurant;
import com.telvinor.android.usecase.GetMenuRules;
import com.telvinor.android.usecase.GetOrderFlow;
import com.telvinor.android.usecase.GetOrderMode;
import com.telvinor.android.usecase.IsProductAgeRestricted;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
  /**
   * Each field holds the provider for one MenuViewModel constructor argument, in the order
   * newInstance takes them; all are final and assigned once in the constructor, so a factory keeps
   * the same providers for its whole life.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<GetImpressum> getImpressumProvider;

  private final Provider<GetMenuAndRestaurant> getMenuAndRestaurantProvider;

  private final Provider<GetMenuRules> getMenuRulesProvider;

  private final Provider<RestaurantRepository> restaurantRepositoryProvider;

  private final Provider<GetServerTime> getServerTimeProvider;

  private final Provider<GetOrderFlow> getOrderFlowProvider;

  private final Provider<GetOrderMode> getOrderModeProvider;

  private final Provider<GetBasket> getBasketProvider;

  private final Provider<IsRestaurantOpen> isRestaurantOpenProvider;

  private final Provider<GetOrderTotal> getOrderTotalProvider;

  private final Provider<IsMinimumOrderValueReached> isMinimumOrderValueReachedProvider;

  private final Provider<AddProductToBasket> addProductToBasketProvider;

  private final Provider<ValidateCashComposition> validateCashCompositionProvider;

  /**
   * The age-restriction check, the age-verification switch and the consent mapper come from three
   * separate providers, each asked once per view model built.
   */
  private final Provider<IsProductAgeRestricted> isProductAgeRestrictedProvider;

  private final Provider<IsAgeVerificationEnabled> isAgeVerificationEnabledProvider;

  private final Provider<ImpressumUiMapper> impressumUiMapperProvider;

  private final Provider<ConsentRequiredUiMapper> consentRequiredUiMapperProvider;

  private final Provider<AnalyticsDeliveryTypeMapper> analyticsDeliveryTypeMapperProvider;

  private final Provider<AnalyticsListScrollDepthMapper> analyticsListScrollDepthMapperProvider;

  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  /**
   * Supplies the CoroutineContextProvider argument named dispatchers, the last of the 22
   * constructor arguments.
   */
  private final Provider<CoroutineContextProvider> dispatchersProvider;

  /**
   * This field and the two after it are not constructor arguments; get uses them only after the
   * view model exists, to set members declared on BaseViewModel.
   */
  private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

  private final Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  /**
   * Only stores the providers and calls none of them, so creating the factory triggers no lookups;
   * a provider that cannot supply a value only fails later, on the first get.
   */
  public MenuViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<GetImpressum> getImpressumProvider,
      Provider<GetMenuAndRestaurant> getMenuAndRestaurantProvider,
      Provider<GetMenuRules> getMenuRulesProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<GetServerTime> getServerTimeProvider,
      Provider<GetOrderFlow> getOrderFlowProvider, Provider<GetOrderMode> getOrderModeProvider,
      Provider<GetBasket> getBasketProvider, Provider<IsRestaurantOpen> isRestaurantOpenProvider,
      Provider<GetOrderTotal> getOrderTotalProvider,
      Provider<IsMinimumOrderValueReached> isMinimumOrderValueReachedProvider,
      Provider<AddProductToBasket> addProductToBasketProvider,
      Provider<ValidateCashComposition> validateCashCompositionProvider,
      Provider<IsProductAgeRestricted> isProductAgeRestrictedProvider,
      Provider<IsAgeVerificationEnabled> isAgeVerificationEnabledProvider,
      Provider<ImpressumUiMapper> impressumUiMapperProvider,
      Provider<ConsentRequiredUiMapper> consentRequiredUiMapperProvider,
      Provider<AnalyticsDeliveryTypeMapper> analyticsDeliveryTypeMapperProvider,
      Provider<AnalyticsListScrollDepthMapper> analyticsListScrollDepthMapperProvider,
      Provider<FeatureFlagClient> featureFlagClientProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    // Each provider is stored exactly as passed; one passed as null is not rejected here and only
    // fails with NullPointerException when get calls it.
    this.configRepositoryProvider = configRepositoryProvider;
    this.getImpressumProvider = getImpressumProvider;
    this.getMenuAndRestaurantProvider = getMenuAndRestaurantProvider;
    this.getMenuRulesProvider = getMenuRulesProvider;
    this.restaurantRepositoryProvider = restaurantRepositoryProvider;
    this.getServerTimeProvider = getServerTimeProvider;
    this.getOrderFlowProvider = getOrderFlowProvider;
    this.getOrderModeProvider = getOrderModeProvider;
    this.getBasketProvider = getBasketProvider;
    this.isRestaurantOpenProvider = isRestaurantOpenProvider;
    this.getOrderTotalProvider = getOrderTotalProvider;
    this.isMinimumOrderValueReachedProvider = isMinimumOrderValueReachedProvider;
    this.addProductToBasketProvider = addProductToBasketProvider;
    this.validateCashCompositionProvider = validateCashCompositionProvider;
    this.isProductAgeRestrictedProvider = isProductAgeRestrictedProvider;
    this.isAgeVerificationEnabledProvider = isAgeVerificationEnabledProvider;
    this.impressumUiMapperProvider = impressumUiMapperProvider;
    this.consentRequiredUiMapperProvider = consentRequiredUiMapperProvider;
    this.analyticsDeliveryTypeMapperProvider = analyticsDeliveryTypeMapperProvider;
    this.analyticsListScrollDepthMapperProvider = analyticsListScrollDepthMapperProvider;
    this.featureFlagClientProvider = featureFlagClientProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
    this.analyticsScreenNameManagerProvider = analyticsScreenNameManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public MenuViewModel get() {
    // Arguments are evaluated left to right, so providers are asked in declared order from
    // configRepositoryProvider to dispatchersProvider, one get each per call; if one throws, the
    // later ones are never asked and no view model is built.
    MenuViewModel instance = newInstance(configRepositoryProvider.get(), getImpressumProvider.get(), getMenuAndRestaurantProvider.get(), getMenuRulesProvider.get(), restaurantRepositoryProvider.get(), getServerTimeProvider.get(), getOrderFlowProvider.get(), getOrderModeProvider.get(), getBasketProvider.get(), isRestaurantOpenProvider.get(), getOrderTotalProvider.get(), isMinimumOrderValueReachedProvider.get(), addProductToBasketProvider.get(), validateCashCompositionProvider.get(), isProductAgeRestrictedProvider.get(), isAgeVerificationEnabledProvider.get(), impressumUiMapperProvider.get(), consentRequiredUiMapperProvider.get(), analyticsDeliveryTypeMapperProvider.get(), analyticsListScrollDepthMapperProvider.get(), featureFlagClientProvider.get(), dispatchersProvider.get());
    // Member injection runs after the constructor has returned, so code in the MenuViewModel or
    // BaseViewModel constructors cannot rely on these three managers being present yet.
    BaseViewModel_MembersInjector.injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
    BaseViewModel_MembersInjector.injectAnalyticsScreenNameManager(instance, analyticsScreenNameManagerProvider.get());
    // The tracking manager is the last member set; the instance is returned only once all three
    // managers have been handed over.
    BaseViewModel_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point for obtaining the factory; it takes the same 25 providers in the same order
   * as the constructor and just forwards them, so adding a dependency means changing the fields,
   * the constructor, this method and get together.
   */
  public static MenuViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<GetImpressum> getImpressumProvider,
      Provider<GetMenuAndRestaurant> getMenuAndRestaurantProvider,
      Provider<GetMenuRules> getMenuRulesProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<GetServerTime> getServerTimeProvider,
      Provider<GetOrderFlow> getOrderFlowProvider, Provider<GetOrderMode> getOrderModeProvider,
      Provider<GetBasket> getBasketProvider, Provider<IsRestaurantOpen> isRestaurantOpenProvider,
      Provider<GetOrderTotal> getOrderTotalProvider,
      Provider<IsMinimumOrderValueReached> isMinimumOrderValueReachedProvider,
      Provider<AddProductToBasket> addProductToBasketProvider,
      Provider<ValidateCashComposition> validateCashCompositionProvider,
      Provider<IsProductAgeRestricted> isProductAgeRestrictedProvider,
      Provider<IsAgeVerificationEnabled> isAgeVerificationEnabledProvider,
      Provider<ImpressumUiMapper> impressumUiMapperProvider,
      Provider<ConsentRequiredUiMapper> consentRequiredUiMapperProvider,
      Provider<AnalyticsDeliveryTypeMapper> analyticsDeliveryTypeMapperProvider,
      Provider<AnalyticsListScrollDepthMapper> analyticsListScrollDepthMapperProvider,
      Provider<FeatureFlagClient> featureFlagClientProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new MenuViewModel_Factory(configRepositoryProvider, getImpressumProvider, getMenuAndRestaurantProvider, getMenuRulesProvider, restaurantRepositoryProvider, getServerTimeProvider, getOrderFlowProvider, getOrderModeProvider, getBasketProvider, isRestaurantOpenProvider, getOrderTotalProvider, isMinimumOrderValueReachedProvider, addProductToBasketProvider, validateCashCompositionProvider, isProductAgeRestrictedProvider, isAgeVerificationEnabledProvider, impressumUiMapperProvider, consentRequiredUiMapperProvider, analyticsDeliveryTypeMapperProvider, analyticsListScrollDepthMapperProvider, featureFlagClientProvider, dispatchersProvider, analyticsTitleManagerProvider, analyticsScreenNameManagerProvider, trackingManagerProvider);
  }

  /**
   * Calls the MenuViewModel constructor directly with ready instances and does no member
   * injection, so a caller using it instead of get has to set the analytics title, screen name and
   * tracking managers itself if the view model needs them.
   */
  public static MenuViewModel newInstance(ConfigRepository configRepository,
      GetImpressum getImpressum, GetMenuAndRestaurant getMenuAndRestaurant,
      GetMenuRules getMenuRules, RestaurantRepository restaurantRepository,
      GetServerTime getServerTime, GetOrderFlow getOrderFlow, GetOrderMode getOrderMode,
      GetBasket getBasket, IsRestaurantOpen isRestaurantOpen, GetOrderTotal getOrderTotal,
      IsMinimumOrderValueReached isMinimumOrderValueReached,
      AddProductToBasket addProductToBasket, ValidateCashComposition validateCashComposition,
      IsProductAgeRestricted isProductAgeRestricted, IsAgeVerificationEnabled isAgeVerificationEnabled,
      ImpressumUiMapper impressumUiMapper, ConsentRequiredUiMapper consentRequiredUiMapper,
      AnalyticsDeliveryTypeMapper analyticsDeliveryTypeMapper,
      AnalyticsListScrollDepthMapper analyticsListScrollDepthMapper,
      FeatureFlagClient featureFlagClient, CoroutineContextProvider dispatchers) {
    // Arguments follow this method's parameter list one to one and must match the order of the
    // MenuViewModel constructor; each call produces a new view model.
    return new MenuViewModel(configRepository, getImpressum, getMenuAndRestaurant, getMenuRules, restaurantRepository, getServerTime, getOrderFlow, getOrderMode, getBasket, isRestaurantOpen, getOrderTotal, isMinimumOrderValueReached, addProductToBasket, validateCashComposition, isProductAgeRestricted, isAgeVerificationEnabled, impressumUiMapper, consentRequiredUiMapper, analyticsDeliveryTypeMapper, analyticsListScrollDepthMapper, featureFlagClient, dispatchers);
  }
}
