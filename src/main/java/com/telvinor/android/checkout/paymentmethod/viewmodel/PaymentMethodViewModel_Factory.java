/*
 * Builds PaymentMethodViewModel instances for Dagger's dependency graph. The factory holds one
 * javax.inject.Provider for each dependency, 25 in all, and resolves none of them until get() is
 * called. Each get() call asks the first 22 providers for the view model's constructor arguments
 * and builds a new instance through newInstance. It then passes the remaining three managers to
 * BaseViewModel_MembersInjector before returning the instance. create() is the static entry point
 * that wires the providers in, while newInstance() is the bare constructor call without the
 * member-injection step.
 */
package com.telvinor.android.checkout.paymentmethod.viewmodel;

import com.telvinor.android.analytics.AnalyticsDeliveryTypeMapper;
import com.telvinor.android.analytics.AnalyticsPaymentMethodMapper;
import com.telvinor.android.analytics.AnalyticsScreenNameManager;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.checkout.paymentmethod.uimapper.AddVoucherButtonUiMapper;
import com.telvinor.android.checkout.paymentmethod.uimapper.AllowanceCardUiMapper;
import com.telvinor.android.checkout.paymentmethod.uimapper.PaymentMethodCardUiMapper;
import com.telvinor.android.checkout.paymentmethod.uimapper.VoucherCardUiMapper;
import com.telvinor.android.checkout.paymentmethodselection.uimodel.mapper.IdealBankSelectorUiMapper;
import com.telvinor.android.common.CoroutineContextProvider;
import com.telvinor.android.core.BaseViewModel_MembersInjector;
import com.telvinor.android.core.cart.GetOrderSubtotal;
import com.telvinor.android.core.payment.GetIdealBanks;
import com.telvinor.android.core.payment.GetSelectedPaymentMethod;
import com.telvinor.android.core.payment.SetSelectedIdealBankName;
import com.telvinor.android.core.restaurantinfo.RestaurantAllowsOnlinePayment;
import com.telvinor.android.core.takeawaypay.usecase.GetTakeawayPayReference;
import com.telvinor.android.optimizely.usecase.IsSodexoChainedEnabled;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.usecase.GetOrderFlow;
import com.telvinor.android.usecase.GetOrderMode;
import com.telvinor.android.usecase.GetRecurringPaymentsStatus;
import com.telvinor.android.usecase.GetSavedRecurringPaymentMethodId;
import com.telvinor.android.usecase.IsLoggedIn;
import com.telvinor.android.usecase.SetSavedRecurringPaymentMethodId;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing dagger.internal.Factory lets the graph obtain a view model by calling get(). The
 * factory keeps no state beyond its final provider references, so one factory can serve any number
 * of get() calls.
 */
public final class PaymentMethodViewModel_Factory implements Factory<PaymentMethodViewModel> {
  /**
   * The provider fields from here down to dispatchersProvider, 22 in all, feed the view model's
   * constructor in exactly this order. The three after them feed member injection once the object
   * exists.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<GetSelectedPaymentMethod> getSelectedPaymentMethodProvider;

  private final Provider<GetRecurringPaymentsStatus> getRecurringPaymentsStatusProvider;

  private final Provider<GetTakeawayPayReference> getTakeawayPayReferenceProvider;

  private final Provider<GetOrderMode> getOrderModeProvider;

  private final Provider<GetOrderFlow> getOrderFlowProvider;

  private final Provider<GetOrderSubtotal> getOrderSubtotalProvider;

  private final Provider<GetIdealBanks> getIdealBanksProvider;

  private final Provider<IsLoggedIn> isLoggedInProvider;

  private final Provider<GetSavedRecurringPaymentMethodId> getSavedRecurringPaymentMethodIdProvider;

  private final Provider<SetSavedRecurringPaymentMethodId> setSavedRecurringPaymentMethodIdProvider;

  private final Provider<IsSodexoChainedEnabled> isSodexoChainedEnabledProvider;

  private final Provider<RestaurantAllowsOnlinePayment> restaurantAllowsOnlinePaymentProvider;

  private final Provider<SetSelectedIdealBankName> setSelectedIdealBankNameProvider;

  private final Provider<PaymentMethodCardUiMapper> paymentMethodCardUiMapperProvider;

  private final Provider<AllowanceCardUiMapper> allowanceCardUiMapperProvider;

  private final Provider<VoucherCardUiMapper> voucherCardUiMapperProvider;

  private final Provider<AddVoucherButtonUiMapper> addVoucherButtonUiMapperProvider;

  private final Provider<IdealBankSelectorUiMapper> idealBankSelectorUiMapperProvider;

  private final Provider<AnalyticsDeliveryTypeMapper> deliveryTypeMapperProvider;

  private final Provider<AnalyticsPaymentMethodMapper> analyticsPaymentMethodMapperProvider;

  /**
   * Passed last to the constructor, where the parameter is named dispatchers rather than after its
   * CoroutineContextProvider type.
   */
  private final Provider<CoroutineContextProvider> dispatchersProvider;

  /**
   * This field and the two below it are not constructor arguments. get() hands their values over
   * through BaseViewModel_MembersInjector after construction.
   */
  private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

  private final Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  /**
   * Only stores the providers and calls get() on none of them, so building the factory resolves no
   * dependency. A provider that would fail goes unnoticed until the first get(). Nothing is
   * null-checked here, so a null provider only surfaces as a NullPointerException inside get().
   */
  public PaymentMethodViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<GetSelectedPaymentMethod> getSelectedPaymentMethodProvider,
      Provider<GetRecurringPaymentsStatus> getRecurringPaymentsStatusProvider,
      Provider<GetTakeawayPayReference> getTakeawayPayReferenceProvider,
      Provider<GetOrderMode> getOrderModeProvider, Provider<GetOrderFlow> getOrderFlowProvider,
      Provider<GetOrderSubtotal> getOrderSubtotalProvider,
      Provider<GetIdealBanks> getIdealBanksProvider, Provider<IsLoggedIn> isLoggedInProvider,
      Provider<GetSavedRecurringPaymentMethodId> getSavedRecurringPaymentMethodIdProvider,
      Provider<SetSavedRecurringPaymentMethodId> setSavedRecurringPaymentMethodIdProvider,
      Provider<IsSodexoChainedEnabled> isSodexoChainedEnabledProvider,
      Provider<RestaurantAllowsOnlinePayment> restaurantAllowsOnlinePaymentProvider,
      Provider<SetSelectedIdealBankName> setSelectedIdealBankNameProvider,
      Provider<PaymentMethodCardUiMapper> paymentMethodCardUiMapperProvider,
      Provider<AllowanceCardUiMapper> allowanceCardUiMapperProvider,
      Provider<VoucherCardUiMapper> voucherCardUiMapperProvider,
      Provider<AddVoucherButtonUiMapper> addVoucherButtonUiMapperProvider,
      Provider<IdealBankSelectorUiMapper> idealBankSelectorUiMapperProvider,
      Provider<AnalyticsDeliveryTypeMapper> deliveryTypeMapperProvider,
      Provider<AnalyticsPaymentMethodMapper> analyticsPaymentMethodMapperProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.getSelectedPaymentMethodProvider = getSelectedPaymentMethodProvider;
    this.getRecurringPaymentsStatusProvider = getRecurringPaymentsStatusProvider;
    this.getTakeawayPayReferenceProvider = getTakeawayPayReferenceProvider;
    this.getOrderModeProvider = getOrderModeProvider;
    this.getOrderFlowProvider = getOrderFlowProvider;
    this.getOrderSubtotalProvider = getOrderSubtotalProvider;
    this.getIdealBanksProvider = getIdealBanksProvider;
    this.isLoggedInProvider = isLoggedInProvider;
    this.getSavedRecurringPaymentMethodIdProvider = getSavedRecurringPaymentMethodIdProvider;
    this.setSavedRecurringPaymentMethodIdProvider = setSavedRecurringPaymentMethodIdProvider;
    this.isSodexoChainedEnabledProvider = isSodexoChainedEnabledProvider;
    this.restaurantAllowsOnlinePaymentProvider = restaurantAllowsOnlinePaymentProvider;
    this.setSelectedIdealBankNameProvider = setSelectedIdealBankNameProvider;
    this.paymentMethodCardUiMapperProvider = paymentMethodCardUiMapperProvider;
    this.allowanceCardUiMapperProvider = allowanceCardUiMapperProvider;
    this.voucherCardUiMapperProvider = voucherCardUiMapperProvider;
    this.addVoucherButtonUiMapperProvider = addVoucherButtonUiMapperProvider;
    this.idealBankSelectorUiMapperProvider = idealBankSelectorUiMapperProvider;
    this.deliveryTypeMapperProvider = deliveryTypeMapperProvider;
    this.analyticsPaymentMethodMapperProvider = analyticsPaymentMethodMapperProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
    this.analyticsScreenNameManagerProvider = analyticsScreenNameManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  /**
   * Returns a distinct view model on every call, because newInstance always uses new. Whether the
   * dependencies inside it are fresh or shared between view models is decided by each provider's
   * binding, not by this factory.
   */
  @Override
  public PaymentMethodViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, from
    // configRepositoryProvider through dispatchersProvider. If one of them throws, the later
    // providers are never asked and no view model is created. Each provider is asked exactly once
    // per get() call.
    PaymentMethodViewModel instance = newInstance(configRepositoryProvider.get(), getSelectedPaymentMethodProvider.get(), getRecurringPaymentsStatusProvider.get(), getTakeawayPayReferenceProvider.get(), getOrderModeProvider.get(), getOrderFlowProvider.get(), getOrderSubtotalProvider.get(), getIdealBanksProvider.get(), isLoggedInProvider.get(), getSavedRecurringPaymentMethodIdProvider.get(), setSavedRecurringPaymentMethodIdProvider.get(), isSodexoChainedEnabledProvider.get(), restaurantAllowsOnlinePaymentProvider.get(), setSelectedIdealBankNameProvider.get(), paymentMethodCardUiMapperProvider.get(), allowanceCardUiMapperProvider.get(), voucherCardUiMapperProvider.get(), addVoucherButtonUiMapperProvider.get(), idealBankSelectorUiMapperProvider.get(), deliveryTypeMapperProvider.get(), analyticsPaymentMethodMapperProvider.get(), dispatchersProvider.get());
    // Member injection runs only after the constructor has returned. Code that runs inside the
    // view model's constructor therefore cannot receive the title manager, screen name manager or
    // tracking manager from this path.
    BaseViewModel_MembersInjector.injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
    BaseViewModel_MembersInjector.injectAnalyticsScreenNameManager(instance, analyticsScreenNameManagerProvider.get());
    // The three inject calls run in a fixed order: title manager, then screen name manager, then
    // tracking manager. If the tracking manager provider throws, the first two managers have
    // already been set on an instance that is never returned to anyone.
    BaseViewModel_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    // The caller receives the instance only after all three inject calls have completed, so code
    // holding the returned object sees the three managers handed over.
    return instance;
  }

  /**
   * Same argument order as the constructor: the 22 constructor dependencies first, then the title
   * manager, screen name manager and tracking manager used for member injection. Passing them in a
   * different order fails to compile unless two providers share a type, which none here do.
   */
  public static PaymentMethodViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<GetSelectedPaymentMethod> getSelectedPaymentMethodProvider,
      Provider<GetRecurringPaymentsStatus> getRecurringPaymentsStatusProvider,
      Provider<GetTakeawayPayReference> getTakeawayPayReferenceProvider,
      Provider<GetOrderMode> getOrderModeProvider, Provider<GetOrderFlow> getOrderFlowProvider,
      Provider<GetOrderSubtotal> getOrderSubtotalProvider,
      Provider<GetIdealBanks> getIdealBanksProvider, Provider<IsLoggedIn> isLoggedInProvider,
      Provider<GetSavedRecurringPaymentMethodId> getSavedRecurringPaymentMethodIdProvider,
      Provider<SetSavedRecurringPaymentMethodId> setSavedRecurringPaymentMethodIdProvider,
      Provider<IsSodexoChainedEnabled> isSodexoChainedEnabledProvider,
      Provider<RestaurantAllowsOnlinePayment> restaurantAllowsOnlinePaymentProvider,
      Provider<SetSelectedIdealBankName> setSelectedIdealBankNameProvider,
      Provider<PaymentMethodCardUiMapper> paymentMethodCardUiMapperProvider,
      Provider<AllowanceCardUiMapper> allowanceCardUiMapperProvider,
      Provider<VoucherCardUiMapper> voucherCardUiMapperProvider,
      Provider<AddVoucherButtonUiMapper> addVoucherButtonUiMapperProvider,
      Provider<IdealBankSelectorUiMapper> idealBankSelectorUiMapperProvider,
      Provider<AnalyticsDeliveryTypeMapper> deliveryTypeMapperProvider,
      Provider<AnalyticsPaymentMethodMapper> analyticsPaymentMethodMapperProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    // Forwards all 25 providers unchanged and in the same order to the constructor. No provider is
    // called yet, so create() is cheap and cannot fail because of a dependency.
    return new PaymentMethodViewModel_Factory(configRepositoryProvider, getSelectedPaymentMethodProvider, getRecurringPaymentsStatusProvider, getTakeawayPayReferenceProvider, getOrderModeProvider, getOrderFlowProvider, getOrderSubtotalProvider, getIdealBanksProvider, isLoggedInProvider, getSavedRecurringPaymentMethodIdProvider, setSavedRecurringPaymentMethodIdProvider, isSodexoChainedEnabledProvider, restaurantAllowsOnlinePaymentProvider, setSelectedIdealBankNameProvider, paymentMethodCardUiMapperProvider, allowanceCardUiMapperProvider, voucherCardUiMapperProvider, addVoucherButtonUiMapperProvider, idealBankSelectorUiMapperProvider, deliveryTypeMapperProvider, analyticsPaymentMethodMapperProvider, dispatchersProvider, analyticsTitleManagerProvider, analyticsScreenNameManagerProvider, trackingManagerProvider);
  }

  /**
   * Builds the view model from dependencies the caller already has, with no Provider involved. A
   * caller that uses this method directly skips the member-injection steps in get(), so this
   * method sets none of the three managers that get() sets.
   */
  public static PaymentMethodViewModel newInstance(ConfigRepository configRepository,
      GetSelectedPaymentMethod getSelectedPaymentMethod,
      GetRecurringPaymentsStatus getRecurringPaymentsStatus,
      GetTakeawayPayReference getTakeawayPayReference, GetOrderMode getOrderMode,
      GetOrderFlow getOrderFlow, GetOrderSubtotal getOrderSubtotal, GetIdealBanks getIdealBanks,
      IsLoggedIn isLoggedIn, GetSavedRecurringPaymentMethodId getSavedRecurringPaymentMethodId,
      SetSavedRecurringPaymentMethodId setSavedRecurringPaymentMethodId,
      IsSodexoChainedEnabled isSodexoChainedEnabled,
      RestaurantAllowsOnlinePayment restaurantAllowsOnlinePayment,
      SetSelectedIdealBankName setSelectedIdealBankName,
      PaymentMethodCardUiMapper paymentMethodCardUiMapper,
      AllowanceCardUiMapper allowanceCardUiMapper, VoucherCardUiMapper voucherCardUiMapper,
      AddVoucherButtonUiMapper addVoucherButtonUiMapper,
      IdealBankSelectorUiMapper idealBankSelectorUiMapper,
      AnalyticsDeliveryTypeMapper deliveryTypeMapper,
      AnalyticsPaymentMethodMapper analyticsPaymentMethodMapper,
      CoroutineContextProvider dispatchers) {
    // Passes the 22 arguments straight through in parameter order. No two parameters share a type,
    // so a mismatch with the constructor's parameter order shows up as a compile error rather than
    // as swapped dependencies.
    return new PaymentMethodViewModel(configRepository, getSelectedPaymentMethod, getRecurringPaymentsStatus, getTakeawayPayReference, getOrderMode, getOrderFlow, getOrderSubtotal, getIdealBanks, isLoggedIn, getSavedRecurringPaymentMethodId, setSavedRecurringPaymentMethodId, isSodexoChainedEnabled, restaurantAllowsOnlinePayment, setSelectedIdealBankName, paymentMethodCardUiMapper, allowanceCardUiMapper, voucherCardUiMapper, addVoucherButtonUiMapper, idealBankSelectorUiMapper, deliveryTypeMapper, analyticsPaymentMethodMapper, dispatchers);
  }
}
