/*
 * Builds CheckoutOverviewViewModel instances for a Dagger object graph. It holds one javax.inject
 * Provider per dependency and resolves them only when an instance is requested. Control runs from
 * create, or the constructor, which stores 48 providers, to get, which pulls 45 of them into
 * newInstance to call the view model constructor and then sets the other three through
 * BaseViewModel_MembersInjector. Apart from the final provider references the factory keeps no
 * state, so one factory can answer repeated get calls; whether the objects handed out are shared
 * between calls depends on how each provider is bound. Every hand-off is positional, so argument
 * order must stay aligned across constructor, create, get and newInstance.
 */
package com.telvinor.android.checkout.overview;

import com.telvinor.android.analytics.AnalyticsCheckoutCardErrorMessageMapper;
import com.telvinor.android.analytics.AnalyticsDeliveryTypeMapper;
import com.telvinor.android.analytics.AnalyticsFormErrorTypeMapper;
import com.telvinor.android.analytics.AnalyticsPaymentMethodMapper;
import com.telvinor.android.analytics.AnalyticsScreenNameManager;
import com.telvinor.android.analytics.AnalyticsTakeawayPayReferenceNumberMapper;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.checkout.overview.uimapper.CheckoutFormUiMapper;
import com.telvinor.android.checkout.overview.uimapper.OrderDetailsUiMapper;
import com.telvinor.android.checkout.overview.uimapper.OrderPlacementErrorUiMapper;
import com.telvinor.android.checkout.overview.uimapper.OrderTimeUiMapper;
import com.telvinor.android.checkout.overview.uimapper.PaymentStatusUiMapper;
import com.telvinor.android.checkout.overview.uimapper.ValidationErrorUiMapper;
import com.telvinor.android.common.CoroutineContextProvider;
import com.telvinor.android.core.BaseViewModel_MembersInjector;
import com.telvinor.android.core.cart.GetOrderTotal;
import com.telvinor.android.core.cart.IsMinimumOrderValueReached;
import com.telvinor.android.core.checkout.form.deliveryaddress.usecases.IsValidCity;
import com.telvinor.android.core.checkout.form.deliveryaddress.usecases.IsValidPostcode;
import com.telvinor.android.core.checkout.form.deliveryaddress.usecases.IsValidStreetNameAndHouseNumber;
import com.telvinor.android.core.checkout.form.deliveryaddress.usecases.SaveDeliveryAddress;
import com.telvinor.android.core.checkout.form.personaldetails.usecases.IsValidEmailAddress;
import com.telvinor.android.core.checkout.form.personaldetails.usecases.IsValidFullName;
import com.telvinor.android.core.checkout.form.personaldetails.usecases.IsValidPhoneNumber;
import com.telvinor.android.core.checkout.form.personaldetails.usecases.SavePersonalDetails;
import com.telvinor.android.core.checkout.form.usecase.GetCheckoutFormDescription;
import com.telvinor.android.core.checkout.form.usecase.PrefillCheckoutPage;
import com.telvinor.android.core.checkout.ordertime.GetAvailableTimesForOrder;
import com.telvinor.android.core.checkout.ordertime.GetSelectedOrderTime;
import com.telvinor.android.core.checkout.ordertime.GetUnavailableProductsForBasket;
import com.telvinor.android.core.checkout.ordertime.SetSelectedOrderTime;
import com.telvinor.android.core.checkout.overview.IsRestaurantOpen;
import com.telvinor.android.core.checkout.overview.UpdateSelectedLocationOnCheckout;
import com.telvinor.android.core.payment.GetSelectedPaymentMethod;
import com.telvinor.android.core.placeorder.usecase.PlaceOrder;
import com.telvinor.android.core.takeawaypay.usecase.GetTakeawayPayReference;
import com.telvinor.android.core.time.GetServerTime;
import com.telvinor.android.optimizely.usecase.IsSodexoChainedEnabled;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.repositories.menu.MenuRepository;
import com.telvinor.android.repositories.restaurant.RestaurantRepository;
import com.telvinor.android.usecase.ClearNewsletterOptInCache;
import com.telvinor.android.usecase.GetBasket;
import com.telvinor.android.usecase.GetOrderFlow;
import com.telvinor.android.usecase.GetOrderMode;
import com.telvinor.android.usecase.GetRecurringPaymentsStatus;
import com.telvinor.android.usecase.SetOrderMode;
import com.telvinor.android.usecase.checkout.IsValidPaymentMethod;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the graph can ask for a CheckoutOverviewViewModel through get()
 * without knowing its constructor. It pairs each view model dependency with a Provider field; the
 * fields are final and set once in the constructor, so the wiring cannot change after the factory
 * exists.
 */
public final class CheckoutOverviewViewModel_Factory implements Factory<CheckoutOverviewViewModel> {
  /**
   * First of the 45 providers whose values become constructor arguments of the view model; its
   * position in get() matches the first parameter of newInstance.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<RestaurantRepository> restaurantRepositoryProvider;

  private final Provider<GetServerTime> getServerTimeProvider;

  /**
   * The field name differs from the type it supplies, GetAvailableTimesForOrder. Wiring depends
   * only on the position of the value in get() and newInstance, not on the field name, so renaming
   * the field changes nothing but moving it does.
   */
  private final Provider<GetAvailableTimesForOrder> getAvailableTimesProvider;

  private final Provider<GetUnavailableProductsForBasket> getUnavailableProductsForBasketProvider;

  private final Provider<GetSelectedOrderTime> getSelectedOrderTimeProvider;

  private final Provider<SetSelectedOrderTime> setSelectedOrderTimeProvider;

  /**
   * Supplies IsRestaurantOpen, the ninth argument. Inserting a dependency before it would shift
   * every later argument, so the same change has to be made in all four argument lists.
   */
  private final Provider<IsRestaurantOpen> isRestaurantOpenProvider;

  private final Provider<IsValidFullName> isValidFullNameProvider;

  private final Provider<IsValidEmailAddress> isValidEmailAddressProvider;

  private final Provider<IsValidPhoneNumber> isValidPhoneNumberProvider;

  /**
   * The field name shortens the type IsValidStreetNameAndHouseNumber. Only its thirteenth slot in
   * the argument lists ties it to the matching view model parameter.
   */
  private final Provider<IsValidStreetNameAndHouseNumber> isValidStreetAndHouseNumberProvider;

  private final Provider<IsValidPostcode> isValidPostcodeProvider;

  private final Provider<IsValidCity> isValidCityProvider;

  /**
   * Supplies IsValidPaymentMethod, the sixteenth argument and the last of the field validators,
   * which run in a block from full name through city.
   */
  private final Provider<IsValidPaymentMethod> isValidPaymentMethodProvider;

  private final Provider<SavePersonalDetails> savePersonalDetailsProvider;

  private final Provider<SaveDeliveryAddress> saveDeliveryAddressProvider;

  private final Provider<GetCheckoutFormDescription> getCheckoutFormDescriptionProvider;

  /**
   * Holds UpdateSelectedLocationOnCheckout under a shorter name. The value reaches the view model
   * as the twentieth argument through newInstance's updateSelectedLocation parameter.
   */
  private final Provider<UpdateSelectedLocationOnCheckout> updateSelectedLocationProvider;

  private final Provider<GetOrderMode> getOrderModeProvider;

  private final Provider<GetOrderFlow> getOrderFlowProvider;

  private final Provider<SetOrderMode> setOrderModeProvider;

  /**
   * The field name does not repeat its type, PrefillCheckoutPage. The value is passed positionally
   * as the twenty-fourth argument.
   */
  private final Provider<PrefillCheckoutPage> prefillPageProvider;

  private final Provider<GetBasket> getBasketProvider;

  private final Provider<IsMinimumOrderValueReached> isMinimumOrderValueReachedProvider;

  private final Provider<GetOrderTotal> getOrderTotalProvider;

  private final Provider<GetSelectedPaymentMethod> getSelectedPaymentMethodProvider;

  private final Provider<GetTakeawayPayReference> getTakeawayPayReferenceProvider;

  /**
   * The type name is plural (GetRecurringPaymentsStatus) and the field name is singular. The
   * mismatch has no effect because binding is by type in the constructor and by position
   * afterwards.
   */
  private final Provider<GetRecurringPaymentsStatus> getRecurringPaymentStatusProvider;

  /**
   * Supplies PlaceOrder, the thirty-first constructor argument, resolved in get() together with
   * the rest before the view model is built.
   */
  private final Provider<PlaceOrder> placeOrderProvider;

  private final Provider<IsSodexoChainedEnabled> isSodexoChainedEnabledProvider;

  private final Provider<ClearNewsletterOptInCache> clearNewsletterOptInCacheProvider;

  /**
   * First of six UI mapper providers, slots 34 to 39. They sit between the use cases and the
   * analytics mappers in every argument list.
   */
  private final Provider<OrderPlacementErrorUiMapper> orderPlacementErrorUiMapperProvider;

  private final Provider<OrderDetailsUiMapper> orderDetailsUiMapperProvider;

  private final Provider<ValidationErrorUiMapper> validationErrorUiMapperProvider;

  private final Provider<OrderTimeUiMapper> orderTimeUiMapperProvider;

  private final Provider<CheckoutFormUiMapper> checkoutFormUiMapperProvider;

  private final Provider<PaymentStatusUiMapper> paymentStatusUiMapperProvider;

  /**
   * First of five analytics mapper providers, slots 40 to 44. Like the UI mappers, they are passed
   * to the view model constructor rather than member-injected.
   */
  private final Provider<AnalyticsDeliveryTypeMapper> analyticsDeliveryTypeMapperProvider;

  private final Provider<AnalyticsFormErrorTypeMapper> analyticsFormErrorTypeMapperProvider;

  /**
   * The field name is shorter than its type, AnalyticsCheckoutCardErrorMessageMapper. It is still
   * the forty-second positional argument.
   */
  private final Provider<AnalyticsCheckoutCardErrorMessageMapper> analyticsCardErrorMapperProvider;

  private final Provider<AnalyticsPaymentMethodMapper> analyticsPaymentMethodMapperProvider;

  private final Provider<AnalyticsTakeawayPayReferenceNumberMapper> analyticsTakeawayPayReferenceMapperProvider;

  /**
   * The forty-fifth and last provider whose value goes to the view model constructor. Everything
   * declared after it is applied only after construction.
   */
  private final Provider<CoroutineContextProvider> dispatchersProvider;

  /**
   * One of the three providers not passed to newInstance. Its value is set on the finished
   * instance through BaseViewModel_MembersInjector.injectAnalyticsTitleManager in get().
   */
  private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

  /**
   * Member-injected after construction, like the title manager. Its value therefore cannot reach
   * the view model through its constructor.
   */
  private final Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider;

  /**
   * The last of the 48 providers. get() applies it after the other two member injections.
   */
  private final Provider<TrackingManager> trackingManagerProvider;

  /**
   * Stores all 48 providers without calling get() on any of them, so building the factory resolves
   * no dependency. Cycles and costly objects are only touched when an instance is requested. No
   * argument is checked here, so a missing provider would surface only once get() reaches it.
   */
  public CheckoutOverviewViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<GetServerTime> getServerTimeProvider,
      Provider<GetAvailableTimesForOrder> getAvailableTimesProvider,
      Provider<GetUnavailableProductsForBasket> getUnavailableProductsForBasketProvider,
      Provider<GetSelectedOrderTime> getSelectedOrderTimeProvider,
      Provider<SetSelectedOrderTime> setSelectedOrderTimeProvider,
      Provider<IsRestaurantOpen> isRestaurantOpenProvider,
      Provider<IsValidFullName> isValidFullNameProvider,
      Provider<IsValidEmailAddress> isValidEmailAddressProvider,
      Provider<IsValidPhoneNumber> isValidPhoneNumberProvider,
      Provider<IsValidStreetNameAndHouseNumber> isValidStreetAndHouseNumberProvider,
      Provider<IsValidPostcode> isValidPostcodeProvider, Provider<IsValidCity> isValidCityProvider,
      Provider<IsValidPaymentMethod> isValidPaymentMethodProvider,
      Provider<SavePersonalDetails> savePersonalDetailsProvider,
      Provider<SaveDeliveryAddress> saveDeliveryAddressProvider,
      Provider<GetCheckoutFormDescription> getCheckoutFormDescriptionProvider,
      Provider<UpdateSelectedLocationOnCheckout> updateSelectedLocationProvider,
      Provider<GetOrderMode> getOrderModeProvider,
      Provider<GetOrderFlow> getOrderFlowProvider, Provider<SetOrderMode> setOrderModeProvider,
      Provider<PrefillCheckoutPage> prefillPageProvider, Provider<GetBasket> getBasketProvider,
      Provider<IsMinimumOrderValueReached> isMinimumOrderValueReachedProvider,
      Provider<GetOrderTotal> getOrderTotalProvider,
      Provider<GetSelectedPaymentMethod> getSelectedPaymentMethodProvider,
      Provider<GetTakeawayPayReference> getTakeawayPayReferenceProvider,
      Provider<GetRecurringPaymentsStatus> getRecurringPaymentStatusProvider,
      Provider<PlaceOrder> placeOrderProvider,
      Provider<IsSodexoChainedEnabled> isSodexoChainedEnabledProvider,
      Provider<ClearNewsletterOptInCache> clearNewsletterOptInCacheProvider,
      Provider<OrderPlacementErrorUiMapper> orderPlacementErrorUiMapperProvider,
      Provider<OrderDetailsUiMapper> orderDetailsUiMapperProvider,
      Provider<ValidationErrorUiMapper> validationErrorUiMapperProvider,
      Provider<OrderTimeUiMapper> orderTimeUiMapperProvider,
      Provider<CheckoutFormUiMapper> checkoutFormUiMapperProvider,
      Provider<PaymentStatusUiMapper> paymentStatusUiMapperProvider,
      Provider<AnalyticsDeliveryTypeMapper> analyticsDeliveryTypeMapperProvider,
      Provider<AnalyticsFormErrorTypeMapper> analyticsFormErrorTypeMapperProvider,
      Provider<AnalyticsCheckoutCardErrorMessageMapper> analyticsCardErrorMapperProvider,
      Provider<AnalyticsPaymentMethodMapper> analyticsPaymentMethodMapperProvider,
      Provider<AnalyticsTakeawayPayReferenceNumberMapper> analyticsTakeawayPayReferenceMapperProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    // Assignments follow the parameter order one to one. Keeping them in step with the field list
    // makes it easy to see that each field receives the value meant for it.
    this.configRepositoryProvider = configRepositoryProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.restaurantRepositoryProvider = restaurantRepositoryProvider;
    this.getServerTimeProvider = getServerTimeProvider;
    this.getAvailableTimesProvider = getAvailableTimesProvider;
    this.getUnavailableProductsForBasketProvider = getUnavailableProductsForBasketProvider;
    this.getSelectedOrderTimeProvider = getSelectedOrderTimeProvider;
    this.setSelectedOrderTimeProvider = setSelectedOrderTimeProvider;
    this.isRestaurantOpenProvider = isRestaurantOpenProvider;
    this.isValidFullNameProvider = isValidFullNameProvider;
    this.isValidEmailAddressProvider = isValidEmailAddressProvider;
    this.isValidPhoneNumberProvider = isValidPhoneNumberProvider;
    this.isValidStreetAndHouseNumberProvider = isValidStreetAndHouseNumberProvider;
    this.isValidPostcodeProvider = isValidPostcodeProvider;
    this.isValidCityProvider = isValidCityProvider;
    this.isValidPaymentMethodProvider = isValidPaymentMethodProvider;
    this.savePersonalDetailsProvider = savePersonalDetailsProvider;
    this.saveDeliveryAddressProvider = saveDeliveryAddressProvider;
    this.getCheckoutFormDescriptionProvider = getCheckoutFormDescriptionProvider;
    this.updateSelectedLocationProvider = updateSelectedLocationProvider;
    this.getOrderModeProvider = getOrderModeProvider;
    this.getOrderFlowProvider = getOrderFlowProvider;
    this.setOrderModeProvider = setOrderModeProvider;
    this.prefillPageProvider = prefillPageProvider;
    this.getBasketProvider = getBasketProvider;
    this.isMinimumOrderValueReachedProvider = isMinimumOrderValueReachedProvider;
    this.getOrderTotalProvider = getOrderTotalProvider;
    this.getSelectedPaymentMethodProvider = getSelectedPaymentMethodProvider;
    this.getTakeawayPayReferenceProvider = getTakeawayPayReferenceProvider;
    this.getRecurringPaymentStatusProvider = getRecurringPaymentStatusProvider;
    this.placeOrderProvider = placeOrderProvider;
    this.isSodexoChainedEnabledProvider = isSodexoChainedEnabledProvider;
    this.clearNewsletterOptInCacheProvider = clearNewsletterOptInCacheProvider;
    this.orderPlacementErrorUiMapperProvider = orderPlacementErrorUiMapperProvider;
    this.orderDetailsUiMapperProvider = orderDetailsUiMapperProvider;
    this.validationErrorUiMapperProvider = validationErrorUiMapperProvider;
    this.orderTimeUiMapperProvider = orderTimeUiMapperProvider;
    this.checkoutFormUiMapperProvider = checkoutFormUiMapperProvider;
    this.paymentStatusUiMapperProvider = paymentStatusUiMapperProvider;
    this.analyticsDeliveryTypeMapperProvider = analyticsDeliveryTypeMapperProvider;
    this.analyticsFormErrorTypeMapperProvider = analyticsFormErrorTypeMapperProvider;
    this.analyticsCardErrorMapperProvider = analyticsCardErrorMapperProvider;
    this.analyticsPaymentMethodMapperProvider = analyticsPaymentMethodMapperProvider;
    this.analyticsTakeawayPayReferenceMapperProvider = analyticsTakeawayPayReferenceMapperProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
    this.analyticsScreenNameManagerProvider = analyticsScreenNameManagerProvider;
    // The last assignment completes the factory. From here on, the state is fixed, because every
    // field is final.
    this.trackingManagerProvider = trackingManagerProvider;
  }

  /**
   * Satisfies the Factory and Provider contract. Callers get a view model whose constructor
   * dependencies and base members are all in place.
   */
  @Override
  public CheckoutOverviewViewModel get() {
    // Resolves 45 providers as arguments to newInstance. Java evaluates arguments left to right,
    // so the configuration repository is resolved first and the coroutine context provider last.
    // That order is visible to any provider with side effects, and an exception from one provider
    // stops the later ones from being called.
    CheckoutOverviewViewModel instance = newInstance(configRepositoryProvider.get(), menuRepositoryProvider.get(), restaurantRepositoryProvider.get(), getServerTimeProvider.get(), getAvailableTimesProvider.get(), getUnavailableProductsForBasketProvider.get(), getSelectedOrderTimeProvider.get(), setSelectedOrderTimeProvider.get(), isRestaurantOpenProvider.get(), isValidFullNameProvider.get(), isValidEmailAddressProvider.get(), isValidPhoneNumberProvider.get(), isValidStreetAndHouseNumberProvider.get(), isValidPostcodeProvider.get(), isValidCityProvider.get(), isValidPaymentMethodProvider.get(), savePersonalDetailsProvider.get(), saveDeliveryAddressProvider.get(), getCheckoutFormDescriptionProvider.get(), updateSelectedLocationProvider.get(), getOrderModeProvider.get(), getOrderFlowProvider.get(), setOrderModeProvider.get(), prefillPageProvider.get(), getBasketProvider.get(), isMinimumOrderValueReachedProvider.get(), getOrderTotalProvider.get(), getSelectedPaymentMethodProvider.get(), getTakeawayPayReferenceProvider.get(), getRecurringPaymentStatusProvider.get(), placeOrderProvider.get(), isSodexoChainedEnabledProvider.get(), clearNewsletterOptInCacheProvider.get(), orderPlacementErrorUiMapperProvider.get(), orderDetailsUiMapperProvider.get(), validationErrorUiMapperProvider.get(), orderTimeUiMapperProvider.get(), checkoutFormUiMapperProvider.get(), paymentStatusUiMapperProvider.get(), analyticsDeliveryTypeMapperProvider.get(), analyticsFormErrorTypeMapperProvider.get(), analyticsCardErrorMapperProvider.get(), analyticsPaymentMethodMapperProvider.get(), analyticsTakeawayPayReferenceMapperProvider.get(), dispatchersProvider.get());
    // Runs only after newInstance has returned. The view model constructor therefore executes
    // before this title manager is set, and code it runs during construction cannot see the value
    // this line supplies.
    BaseViewModel_MembersInjector.injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
    // The second member injection, again on the already-built instance, using a freshly requested
    // value from the screen-name provider.
    BaseViewModel_MembersInjector.injectAnalyticsScreenNameManager(instance, analyticsScreenNameManagerProvider.get());
    // The last member injection. Skipping any of these three calls would return a view model whose
    // base members were never set by this factory.
    BaseViewModel_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    // Returns the same object that newInstance built, now with its three base members set. No
    // instance is cached, so a later get() builds a new view model.
    return instance;
  }

  /**
   * Static entry point taking the same 48 providers in the same order as the constructor. It lets
   * callers build the factory without using the constructor directly.
   */
  public static CheckoutOverviewViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<GetServerTime> getServerTimeProvider,
      Provider<GetAvailableTimesForOrder> getAvailableTimesProvider,
      Provider<GetUnavailableProductsForBasket> getUnavailableProductsForBasketProvider,
      Provider<GetSelectedOrderTime> getSelectedOrderTimeProvider,
      Provider<SetSelectedOrderTime> setSelectedOrderTimeProvider,
      Provider<IsRestaurantOpen> isRestaurantOpenProvider,
      Provider<IsValidFullName> isValidFullNameProvider,
      Provider<IsValidEmailAddress> isValidEmailAddressProvider,
      Provider<IsValidPhoneNumber> isValidPhoneNumberProvider,
      Provider<IsValidStreetNameAndHouseNumber> isValidStreetAndHouseNumberProvider,
      Provider<IsValidPostcode> isValidPostcodeProvider, Provider<IsValidCity> isValidCityProvider,
      Provider<IsValidPaymentMethod> isValidPaymentMethodProvider,
      Provider<SavePersonalDetails> savePersonalDetailsProvider,
      Provider<SaveDeliveryAddress> saveDeliveryAddressProvider,
      Provider<GetCheckoutFormDescription> getCheckoutFormDescriptionProvider,
      Provider<UpdateSelectedLocationOnCheckout> updateSelectedLocationProvider,
      Provider<GetOrderMode> getOrderModeProvider,
      Provider<GetOrderFlow> getOrderFlowProvider, Provider<SetOrderMode> setOrderModeProvider,
      Provider<PrefillCheckoutPage> prefillPageProvider, Provider<GetBasket> getBasketProvider,
      Provider<IsMinimumOrderValueReached> isMinimumOrderValueReachedProvider,
      Provider<GetOrderTotal> getOrderTotalProvider,
      Provider<GetSelectedPaymentMethod> getSelectedPaymentMethodProvider,
      Provider<GetTakeawayPayReference> getTakeawayPayReferenceProvider,
      Provider<GetRecurringPaymentsStatus> getRecurringPaymentStatusProvider,
      Provider<PlaceOrder> placeOrderProvider,
      Provider<IsSodexoChainedEnabled> isSodexoChainedEnabledProvider,
      Provider<ClearNewsletterOptInCache> clearNewsletterOptInCacheProvider,
      Provider<OrderPlacementErrorUiMapper> orderPlacementErrorUiMapperProvider,
      Provider<OrderDetailsUiMapper> orderDetailsUiMapperProvider,
      Provider<ValidationErrorUiMapper> validationErrorUiMapperProvider,
      Provider<OrderTimeUiMapper> orderTimeUiMapperProvider,
      Provider<CheckoutFormUiMapper> checkoutFormUiMapperProvider,
      Provider<PaymentStatusUiMapper> paymentStatusUiMapperProvider,
      Provider<AnalyticsDeliveryTypeMapper> analyticsDeliveryTypeMapperProvider,
      Provider<AnalyticsFormErrorTypeMapper> analyticsFormErrorTypeMapperProvider,
      Provider<AnalyticsCheckoutCardErrorMessageMapper> analyticsCardErrorMapperProvider,
      Provider<AnalyticsPaymentMethodMapper> analyticsPaymentMethodMapperProvider,
      Provider<AnalyticsTakeawayPayReferenceNumberMapper> analyticsTakeawayPayReferenceMapperProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    // Forwards every argument unchanged and in order. Any provider added to the constructor has to
    // be added here at the same position.
    return new CheckoutOverviewViewModel_Factory(configRepositoryProvider, menuRepositoryProvider, restaurantRepositoryProvider, getServerTimeProvider, getAvailableTimesProvider, getUnavailableProductsForBasketProvider, getSelectedOrderTimeProvider, setSelectedOrderTimeProvider, isRestaurantOpenProvider, isValidFullNameProvider, isValidEmailAddressProvider, isValidPhoneNumberProvider, isValidStreetAndHouseNumberProvider, isValidPostcodeProvider, isValidCityProvider, isValidPaymentMethodProvider, savePersonalDetailsProvider, saveDeliveryAddressProvider, getCheckoutFormDescriptionProvider, updateSelectedLocationProvider, getOrderModeProvider, getOrderFlowProvider, setOrderModeProvider, prefillPageProvider, getBasketProvider, isMinimumOrderValueReachedProvider, getOrderTotalProvider, getSelectedPaymentMethodProvider, getTakeawayPayReferenceProvider, getRecurringPaymentStatusProvider, placeOrderProvider, isSodexoChainedEnabledProvider, clearNewsletterOptInCacheProvider, orderPlacementErrorUiMapperProvider, orderDetailsUiMapperProvider, validationErrorUiMapperProvider, orderTimeUiMapperProvider, checkoutFormUiMapperProvider, paymentStatusUiMapperProvider, analyticsDeliveryTypeMapperProvider, analyticsFormErrorTypeMapperProvider, analyticsCardErrorMapperProvider, analyticsPaymentMethodMapperProvider, analyticsTakeawayPayReferenceMapperProvider, dispatchersProvider, analyticsTitleManagerProvider, analyticsScreenNameManagerProvider, trackingManagerProvider);
  }

  /**
   * Builds the view model from 45 already-resolved dependencies, with no Provider involved. This
   * makes it usable outside the graph, for example with hand-made objects. It does not take the
   * title manager, screen-name manager or tracking manager, so an instance created only through
   * this method lacks the members that get() injects afterwards.
   */
  public static CheckoutOverviewViewModel newInstance(ConfigRepository configRepository,
      MenuRepository menuRepository, RestaurantRepository restaurantRepository,
      GetServerTime getServerTime, GetAvailableTimesForOrder getAvailableTimesForOrder,
      GetUnavailableProductsForBasket getUnavailableProductsForBasket,
      GetSelectedOrderTime getSelectedOrderTime, SetSelectedOrderTime setSelectedOrderTime,
      IsRestaurantOpen isRestaurantOpen, IsValidFullName isValidFullName,
      IsValidEmailAddress isValidEmailAddress, IsValidPhoneNumber isValidPhoneNumber,
      IsValidStreetNameAndHouseNumber isValidStreetAndHouseNumber, IsValidPostcode isValidPostcode,
      IsValidCity isValidCity, IsValidPaymentMethod isValidPaymentMethod,
      SavePersonalDetails savePersonalDetails, SaveDeliveryAddress saveDeliveryAddress,
      GetCheckoutFormDescription getCheckoutFormDescription,
      UpdateSelectedLocationOnCheckout updateSelectedLocation, GetOrderMode getOrderMode,
      GetOrderFlow getOrderFlow, SetOrderMode setOrderMode, PrefillCheckoutPage prefillPage,
      GetBasket getBasket, IsMinimumOrderValueReached isMinimumOrderValueReached,
      GetOrderTotal getOrderTotal, GetSelectedPaymentMethod getSelectedPaymentMethod,
      GetTakeawayPayReference getTakeawayPayReference,
      GetRecurringPaymentsStatus getRecurringPaymentStatus, PlaceOrder placeOrder,
      IsSodexoChainedEnabled isSodexoChainedEnabled,
      ClearNewsletterOptInCache clearNewsletterOptInCache,
      OrderPlacementErrorUiMapper orderPlacementErrorUiMapper,
      OrderDetailsUiMapper orderDetailsUiMapper, ValidationErrorUiMapper validationErrorUiMapper,
      OrderTimeUiMapper orderTimeUiMapper, CheckoutFormUiMapper checkoutFormUiMapper,
      PaymentStatusUiMapper paymentStatusUiMapper,
      AnalyticsDeliveryTypeMapper analyticsDeliveryTypeMapper,
      AnalyticsFormErrorTypeMapper analyticsFormErrorTypeMapper,
      AnalyticsCheckoutCardErrorMessageMapper analyticsCardErrorMapper,
      AnalyticsPaymentMethodMapper analyticsPaymentMethodMapper,
      AnalyticsTakeawayPayReferenceNumberMapper analyticsTakeawayPayReferenceMapper,
      CoroutineContextProvider dispatchers) {
    // Passes the arguments positionally to the view model constructor. The parameter order here
    // must match that constructor exactly, and get() must pass values in this same order.
    return new CheckoutOverviewViewModel(configRepository, menuRepository, restaurantRepository, getServerTime, getAvailableTimesForOrder, getUnavailableProductsForBasket, getSelectedOrderTime, setSelectedOrderTime, isRestaurantOpen, isValidFullName, isValidEmailAddress, isValidPhoneNumber, isValidStreetAndHouseNumber, isValidPostcode, isValidCity, isValidPaymentMethod, savePersonalDetails, saveDeliveryAddress, getCheckoutFormDescription, updateSelectedLocation, getOrderMode, getOrderFlow, setOrderMode, prefillPage, getBasket, isMinimumOrderValueReached, getOrderTotal, getSelectedPaymentMethod, getTakeawayPayReference, getRecurringPaymentStatus, placeOrder, isSodexoChainedEnabled, clearNewsletterOptInCache, orderPlacementErrorUiMapper, orderDetailsUiMapper, validationErrorUiMapper, orderTimeUiMapper, checkoutFormUiMapper, paymentStatusUiMapper, analyticsDeliveryTypeMapper, analyticsFormErrorTypeMapper, analyticsCardErrorMapper, analyticsPaymentMethodMapper, analyticsTakeawayPayReferenceMapper, dispatchers);
  }
}
