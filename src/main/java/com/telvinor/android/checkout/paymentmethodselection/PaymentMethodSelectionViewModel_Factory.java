/*
 * Builds a PaymentMethodSelectionViewModel for Dagger from twenty-two stored providers. Nineteen
 * of them supply constructor arguments, and three supply analytics collaborators that are set on
 * the view model once it exists. The constructor only stores the providers. Each get() call
 * resolves all of them and returns a new view model. The build always runs in the same order: the
 * object is constructed through newInstance, then the title manager, screen name manager and
 * tracking manager are injected through BaseViewModel_MembersInjector. create wraps providers into
 * a new factory, and newInstance builds a view model from values already in hand without the three
 * analytics injections.
 */
package com.telvinor.android.checkout.paymentmethodselection;

import com.telvinor.android.analytics.AnalyticsScreenNameManager;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.checkout.paymentmethodselection.uimodel.mapper.CashPaymentOptionSelectorUiMapper;
import com.telvinor.android.checkout.paymentmethodselection.uimodel.mapper.IdealBankSelectorUiMapper;
import com.telvinor.android.checkout.paymentmethodselection.uimodel.mapper.PaymentMethodUiMapper;
import com.telvinor.android.common.CoroutineContextProvider;
import com.telvinor.android.core.BaseViewModel_MembersInjector;
import com.telvinor.android.core.cart.GetOrderSubtotal;
import com.telvinor.android.core.payment.GetCashPaymentOptions;
import com.telvinor.android.core.payment.GetIdealBanks;
import com.telvinor.android.core.payment.GetSelectedCashPaymentOption;
import com.telvinor.android.core.payment.GetSelectedIdealBankName;
import com.telvinor.android.core.payment.GetSelectedPaymentMethod;
import com.telvinor.android.core.payment.SetSelectedCashPaymentOption;
import com.telvinor.android.core.payment.SetSelectedIdealBankName;
import com.telvinor.android.core.payment.SetSelectedPaymentMethod;
import com.telvinor.android.core.restaurantinfo.RestaurantAllowsOnlinePayment;
import com.telvinor.android.core.takeawaypay.usecase.SelectTakeawayPayAllowance;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.usecase.GetPaymentMethods;
import com.telvinor.android.usecase.GetRecurringPaymentsStatus;
import com.telvinor.android.usecase.GetUserInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodSelectionViewModel_Factory implements Factory<PaymentMethodSelectionViewModel> {
  /**
   * Each provider field is written once by the constructor and read only in get(). The first
   * nineteen fields, down to dispatchersProvider, map in this order onto the newInstance
   * parameters.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<GetPaymentMethods> getPaymentMethodsProvider;

  private final Provider<GetUserInfo> getUserInfoProvider;

  private final Provider<GetRecurringPaymentsStatus> getRecurringPaymentsStatusProvider;

  private final Provider<GetSelectedPaymentMethod> getSelectedPaymentMethodProvider;

  private final Provider<SetSelectedPaymentMethod> setSelectedPaymentMethodProvider;

  private final Provider<GetIdealBanks> getIdealBanksProvider;

  private final Provider<GetSelectedIdealBankName> getSelectedIdealBankNameProvider;

  private final Provider<SetSelectedIdealBankName> setSelectedIdealBankNameProvider;

  private final Provider<GetCashPaymentOptions> getCashPaymentOptionsProvider;

  private final Provider<GetSelectedCashPaymentOption> getSelectedCashPaymentOptionProvider;

  private final Provider<SetSelectedCashPaymentOption> setSelectedCashPaymentOptionProvider;

  private final Provider<SelectTakeawayPayAllowance> selectTakeawayPayAllowanceProvider;

  private final Provider<GetOrderSubtotal> getOrderSubtotalProvider;

  private final Provider<RestaurantAllowsOnlinePayment> restaurantAllowsOnlinePaymentProvider;

  private final Provider<PaymentMethodUiMapper> paymentMethodUiMapperProvider;

  private final Provider<IdealBankSelectorUiMapper> idealBankSelectorUiMapperProvider;

  private final Provider<CashPaymentOptionSelectorUiMapper> cashPaymentOptionSelectorUiMapperProvider;

  /**
   * Feeds the parameter named dispatchers in newInstance, which is the last constructor argument.
   */
  private final Provider<CoroutineContextProvider> dispatchersProvider;

  /**
   * This provider and the next two are not constructor arguments. get() hands their values to
   * BaseViewModel_MembersInjector after the view model has been built.
   */
  private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

  private final Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  /**
   * Takes the providers in the same order as the fields and as create. No provider is called here,
   * so no dependency is resolved until get() runs. A null provider would surface only then, as a
   * NullPointerException.
   */
  public PaymentMethodSelectionViewModel_Factory(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<GetPaymentMethods> getPaymentMethodsProvider,
      Provider<GetUserInfo> getUserInfoProvider,
      Provider<GetRecurringPaymentsStatus> getRecurringPaymentsStatusProvider,
      Provider<GetSelectedPaymentMethod> getSelectedPaymentMethodProvider,
      Provider<SetSelectedPaymentMethod> setSelectedPaymentMethodProvider,
      Provider<GetIdealBanks> getIdealBanksProvider,
      Provider<GetSelectedIdealBankName> getSelectedIdealBankNameProvider,
      Provider<SetSelectedIdealBankName> setSelectedIdealBankNameProvider,
      Provider<GetCashPaymentOptions> getCashPaymentOptionsProvider,
      Provider<GetSelectedCashPaymentOption> getSelectedCashPaymentOptionProvider,
      Provider<SetSelectedCashPaymentOption> setSelectedCashPaymentOptionProvider,
      Provider<SelectTakeawayPayAllowance> selectTakeawayPayAllowanceProvider,
      Provider<GetOrderSubtotal> getOrderSubtotalProvider,
      Provider<RestaurantAllowsOnlinePayment> restaurantAllowsOnlinePaymentProvider,
      Provider<PaymentMethodUiMapper> paymentMethodUiMapperProvider,
      Provider<IdealBankSelectorUiMapper> idealBankSelectorUiMapperProvider,
      Provider<CashPaymentOptionSelectorUiMapper> cashPaymentOptionSelectorUiMapperProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.getPaymentMethodsProvider = getPaymentMethodsProvider;
    this.getUserInfoProvider = getUserInfoProvider;
    this.getRecurringPaymentsStatusProvider = getRecurringPaymentsStatusProvider;
    this.getSelectedPaymentMethodProvider = getSelectedPaymentMethodProvider;
    this.setSelectedPaymentMethodProvider = setSelectedPaymentMethodProvider;
    this.getIdealBanksProvider = getIdealBanksProvider;
    this.getSelectedIdealBankNameProvider = getSelectedIdealBankNameProvider;
    this.setSelectedIdealBankNameProvider = setSelectedIdealBankNameProvider;
    this.getCashPaymentOptionsProvider = getCashPaymentOptionsProvider;
    this.getSelectedCashPaymentOptionProvider = getSelectedCashPaymentOptionProvider;
    this.setSelectedCashPaymentOptionProvider = setSelectedCashPaymentOptionProvider;
    this.selectTakeawayPayAllowanceProvider = selectTakeawayPayAllowanceProvider;
    this.getOrderSubtotalProvider = getOrderSubtotalProvider;
    this.restaurantAllowsOnlinePaymentProvider = restaurantAllowsOnlinePaymentProvider;
    this.paymentMethodUiMapperProvider = paymentMethodUiMapperProvider;
    this.idealBankSelectorUiMapperProvider = idealBankSelectorUiMapperProvider;
    this.cashPaymentOptionSelectorUiMapperProvider = cashPaymentOptionSelectorUiMapperProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
    this.analyticsScreenNameManagerProvider = analyticsScreenNameManagerProvider;
    // After this assignment all twenty-two fields are set, and the factory holds no other state,
    // so it can serve any number of get() calls.
    this.trackingManagerProvider = trackingManagerProvider;
  }

  /**
   * Resolves every provider on each call, so two calls yield two distinct view models. Whether
   * those view models share dependencies depends on how each provider is bound.
   */
  @Override
  public PaymentMethodSelectionViewModel get() {
    // Arguments are matched by position to newInstance, so their order must follow its parameter
    // list; for example, configRepositoryProvider comes first and dispatchersProvider nineteenth.
    // Java evaluates the provider calls left to right, so if one throws, the later ones are never
    // called and no view model is returned.
    PaymentMethodSelectionViewModel instance = newInstance(configRepositoryProvider.get(), getPaymentMethodsProvider.get(), getUserInfoProvider.get(), getRecurringPaymentsStatusProvider.get(), getSelectedPaymentMethodProvider.get(), setSelectedPaymentMethodProvider.get(), getIdealBanksProvider.get(), getSelectedIdealBankNameProvider.get(), setSelectedIdealBankNameProvider.get(), getCashPaymentOptionsProvider.get(), getSelectedCashPaymentOptionProvider.get(), setSelectedCashPaymentOptionProvider.get(), selectTakeawayPayAllowanceProvider.get(), getOrderSubtotalProvider.get(), restaurantAllowsOnlinePaymentProvider.get(), paymentMethodUiMapperProvider.get(), idealBankSelectorUiMapperProvider.get(), cashPaymentOptionSelectorUiMapperProvider.get(), dispatchersProvider.get());
    // Member injection has to follow construction because it needs the instance. As a result,
    // nothing the constructor runs can receive these three values, which arrive only after it
    // returns.
    BaseViewModel_MembersInjector.injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
    BaseViewModel_MembersInjector.injectAnalyticsScreenNameManager(instance, analyticsScreenNameManagerProvider.get());
    BaseViewModel_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    // The returned object has all three analytics collaborators set, unlike one built by calling
    // newInstance directly.
    return instance;
  }

  /**
   * Wraps the same twenty-two providers, in constructor order, into a new factory. It adds no
   * checks or caching of its own, so each call yields a separate factory.
   */
  public static PaymentMethodSelectionViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<GetPaymentMethods> getPaymentMethodsProvider,
      Provider<GetUserInfo> getUserInfoProvider,
      Provider<GetRecurringPaymentsStatus> getRecurringPaymentsStatusProvider,
      Provider<GetSelectedPaymentMethod> getSelectedPaymentMethodProvider,
      Provider<SetSelectedPaymentMethod> setSelectedPaymentMethodProvider,
      Provider<GetIdealBanks> getIdealBanksProvider,
      Provider<GetSelectedIdealBankName> getSelectedIdealBankNameProvider,
      Provider<SetSelectedIdealBankName> setSelectedIdealBankNameProvider,
      Provider<GetCashPaymentOptions> getCashPaymentOptionsProvider,
      Provider<GetSelectedCashPaymentOption> getSelectedCashPaymentOptionProvider,
      Provider<SetSelectedCashPaymentOption> setSelectedCashPaymentOptionProvider,
      Provider<SelectTakeawayPayAllowance> selectTakeawayPayAllowanceProvider,
      Provider<GetOrderSubtotal> getOrderSubtotalProvider,
      Provider<RestaurantAllowsOnlinePayment> restaurantAllowsOnlinePaymentProvider,
      Provider<PaymentMethodUiMapper> paymentMethodUiMapperProvider,
      Provider<IdealBankSelectorUiMapper> idealBankSelectorUiMapperProvider,
      Provider<CashPaymentOptionSelectorUiMapper> cashPaymentOptionSelectorUiMapperProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    // The factory keeps these provider references as given, so any scoping or reuse of
    // dependencies comes from the providers themselves, not from this call.
    return new PaymentMethodSelectionViewModel_Factory(configRepositoryProvider, getPaymentMethodsProvider, getUserInfoProvider, getRecurringPaymentsStatusProvider, getSelectedPaymentMethodProvider, setSelectedPaymentMethodProvider, getIdealBanksProvider, getSelectedIdealBankNameProvider, setSelectedIdealBankNameProvider, getCashPaymentOptionsProvider, getSelectedCashPaymentOptionProvider, setSelectedCashPaymentOptionProvider, selectTakeawayPayAllowanceProvider, getOrderSubtotalProvider, restaurantAllowsOnlinePaymentProvider, paymentMethodUiMapperProvider, idealBankSelectorUiMapperProvider, cashPaymentOptionSelectorUiMapperProvider, dispatchersProvider, analyticsTitleManagerProvider, analyticsScreenNameManagerProvider, trackingManagerProvider);
  }

  /**
   * Builds the view model from nineteen resolved values and performs no member injection. A caller
   * using it directly must set the title manager, screen name manager and tracking manager itself
   * if the view model is to have them.
   */
  public static PaymentMethodSelectionViewModel newInstance(ConfigRepository configRepository,
      GetPaymentMethods getPaymentMethods, GetUserInfo getUserInfo,
      GetRecurringPaymentsStatus getRecurringPaymentsStatus,
      GetSelectedPaymentMethod getSelectedPaymentMethod,
      SetSelectedPaymentMethod setSelectedPaymentMethod, GetIdealBanks getIdealBanks,
      GetSelectedIdealBankName getSelectedIdealBankName,
      SetSelectedIdealBankName setSelectedIdealBankName,
      GetCashPaymentOptions getCashPaymentOptions,
      GetSelectedCashPaymentOption getSelectedCashPaymentOption,
      SetSelectedCashPaymentOption setSelectedCashPaymentOption,
      SelectTakeawayPayAllowance selectTakeawayPayAllowance, GetOrderSubtotal getOrderSubtotal,
      RestaurantAllowsOnlinePayment restaurantAllowsOnlinePayment,
      PaymentMethodUiMapper paymentMethodUiMapper,
      IdealBankSelectorUiMapper idealBankSelectorUiMapper,
      CashPaymentOptionSelectorUiMapper cashPaymentOptionSelectorUiMapper,
      CoroutineContextProvider dispatchers) {
    // Passes every argument straight to the constructor in the order received, with no checks of
    // its own, so any handling of null values is left to PaymentMethodSelectionViewModel.
    return new PaymentMethodSelectionViewModel(configRepository, getPaymentMethods, getUserInfo, getRecurringPaymentsStatus, getSelectedPaymentMethod, setSelectedPaymentMethod, getIdealBanks, getSelectedIdealBankName, setSelectedIdealBankName, getCashPaymentOptions, getSelectedCashPaymentOption, setSelectedCashPaymentOption, selectTakeawayPayAllowance, getOrderSubtotal, restaurantAllowsOnlinePayment, paymentMethodUiMapper, idealBankSelectorUiMapper, cashPaymentOptionSelectorUiMapper, dispatchers);
  }
}
