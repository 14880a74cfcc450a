/*
 * Builds TipDriverViewModel objects for Dagger from eighteen stored javax.inject providers. The
 * constructor and the static create() only store the providers. Each call to get() resolves
 * fifteen of them and passes the results positionally to newInstance(), which calls the view
 * model's constructor. It then resolves the remaining three and hands them to
 * BaseViewModel_MembersInjector. Constructor injection comes first and member injection second,
 * and every get() call repeats the whole sequence.
 */
package com.telvinor.android.tipping;

import com.telvinor.android.analytics.AnalyticsPaymentMethodMapper;
import com.telvinor.android.analytics.AnalyticsScreenNameManager;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.common.CoroutineContextProvider;
import com.telvinor.android.core.BaseViewModel_MembersInjector;
import com.telvinor.android.core.payment.GetSelectedIdealBankName;
import com.telvinor.android.core.payment.SetSelectedIdealBankName;
import com.telvinor.android.core.tipping.mapper.ReadableTippingPaymentsMapper;
import com.telvinor.android.core.tipping.usecase.GetCurrency;
import com.telvinor.android.core.tipping.usecase.GetTipAmount;
import com.telvinor.android.core.tipping.usecase.GetTipDistributionPolicy;
import com.telvinor.android.core.tipping.usecase.GetTippingPaymentMethods;
import com.telvinor.android.core.tipping.usecase.GetTippingPaymentStatus;
import com.telvinor.android.core.tipping.usecase.GetTippingPercentages;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.usecase.ClearOrderDetails;
import com.telvinor.android.usecase.PlaceTipPayment;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Because Dagger's Factory is itself a Provider, this class can be used wherever a
 * Provider<TipDriverViewModel> is expected. It keeps no instance of the view model, so every get()
 * returns a newly constructed object.
 */
public final class TipDriverViewModel_Factory implements Factory<TipDriverViewModel> {
  /**
   * The first fifteen fields, down to dispatchersProvider, feed the constructor in this same
   * order. Whether each get() on them yields a shared or a fresh object depends on how that
   * binding is scoped in the Dagger graph.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<GetTippingPercentages> getTippingPercentagesProvider;

  private final Provider<GetTipAmount> getTipAmountProvider;

  private final Provider<PlaceTipPayment> placeTipPaymentProvider;

  private final Provider<ClearOrderDetails> clearOrderDetailsProvider;

  private final Provider<GetTippingPaymentMethods> getTippingPaymentMethodsProvider;

  private final Provider<ReadableTippingPaymentsMapper> readableTippingPaymentsMapperProvider;

  private final Provider<GetCurrency> getCurrencyProvider;

  private final Provider<GetTippingPaymentStatus> getTippingPaymentStatusProvider;

  private final Provider<GetSelectedIdealBankName> getSelectedIdealBankNameProvider;

  private final Provider<SetSelectedIdealBankName> setSelectedIdealBankNameProvider;

  private final Provider<GetTipDistributionPolicy> getTipDistributionPolicyProvider;

  private final Provider<AnalyticsPaymentMethodMapper> analyticsPaymentMethodMapperProvider;

  private final Provider<AnalyticsTippingStatusConverter> analyticsTippingStatusConverterProvider;

  /**
   * The provider yields a CoroutineContextProvider, which is itself a source of coroutine
   * contexts. It is resolved once per view model, and that one object is passed in as the
   * dispatchers argument.
   */
  private final Provider<CoroutineContextProvider> dispatchersProvider;

  /**
   * This field and the two after it are not constructor arguments. get() resolves them only after
   * the view model exists and passes them to the members injector.
   */
  private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

  private final Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  /**
   * The constructor only assigns fields and calls no provider. Resolution is therefore deferred
   * until get(), so building the factory stays cheap even when dependencies are expensive.
   */
  public TipDriverViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<GetTippingPercentages> getTippingPercentagesProvider,
      Provider<GetTipAmount> getTipAmountProvider, Provider<PlaceTipPayment> placeTipPaymentProvider,
      Provider<ClearOrderDetails> clearOrderDetailsProvider,
      Provider<GetTippingPaymentMethods> getTippingPaymentMethodsProvider,
      Provider<ReadableTippingPaymentsMapper> readableTippingPaymentsMapperProvider,
      Provider<GetCurrency> getCurrencyProvider,
      Provider<GetTippingPaymentStatus> getTippingPaymentStatusProvider,
      Provider<GetSelectedIdealBankName> getSelectedIdealBankNameProvider,
      Provider<SetSelectedIdealBankName> setSelectedIdealBankNameProvider,
      Provider<GetTipDistributionPolicy> getTipDistributionPolicyProvider,
      Provider<AnalyticsPaymentMethodMapper> analyticsPaymentMethodMapperProvider,
      Provider<AnalyticsTippingStatusConverter> analyticsTippingStatusConverterProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.getTippingPercentagesProvider = getTippingPercentagesProvider;
    this.getTipAmountProvider = getTipAmountProvider;
    this.placeTipPaymentProvider = placeTipPaymentProvider;
    this.clearOrderDetailsProvider = clearOrderDetailsProvider;
    this.getTippingPaymentMethodsProvider = getTippingPaymentMethodsProvider;
    this.readableTippingPaymentsMapperProvider = readableTippingPaymentsMapperProvider;
    this.getCurrencyProvider = getCurrencyProvider;
    this.getTippingPaymentStatusProvider = getTippingPaymentStatusProvider;
    this.getSelectedIdealBankNameProvider = getSelectedIdealBankNameProvider;
    this.setSelectedIdealBankNameProvider = setSelectedIdealBankNameProvider;
    this.getTipDistributionPolicyProvider = getTipDistributionPolicyProvider;
    this.analyticsPaymentMethodMapperProvider = analyticsPaymentMethodMapperProvider;
    this.analyticsTippingStatusConverterProvider = analyticsTippingStatusConverterProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
    this.analyticsScreenNameManagerProvider = analyticsScreenNameManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are called in the listed order. If
   * any of the first fifteen throws, no view model is created and no member injection happens.
   */
  @Override
  public TipDriverViewModel get() {
    // The arguments are positional, but the fifteen dependency types are all distinct. Adding,
    // removing or reordering one without matching newInstance() and the view model constructor
    // fails to compile rather than silently swapping values.
    TipDriverViewModel instance = newInstance(configRepositoryProvider.get(), getTippingPercentagesProvider.get(), getTipAmountProvider.get(), placeTipPaymentProvider.get(), clearOrderDetailsProvider.get(), getTippingPaymentMethodsProvider.get(), readableTippingPaymentsMapperProvider.get(), getCurrencyProvider.get(), getTippingPaymentStatusProvider.get(), getSelectedIdealBankNameProvider.get(), setSelectedIdealBankNameProvider.get(), getTipDistributionPolicyProvider.get(), analyticsPaymentMethodMapperProvider.get(), analyticsTippingStatusConverterProvider.get(), dispatchersProvider.get());
    // The three members are handed over only after the constructor has returned. Code running
    // inside the view model's constructor or its initializers therefore cannot use these managers
    // yet.
    BaseViewModel_MembersInjector.injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
    BaseViewModel_MembersInjector.injectAnalyticsScreenNameManager(instance, analyticsScreenNameManagerProvider.get());
    // TrackingManager is the last one handed over. The instance is returned only after all three
    // members are in place, so callers never see a half-injected view model.
    BaseViewModel_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    return instance;
  }

  /**
   * This static entry point is equivalent to calling the constructor. Its eighteen parameters
   * follow the field order: the fifteen constructor dependencies first, then the three
   * member-injected managers.
   */
  public static TipDriverViewModel_Factory create(Provider<ConfigRepository> configRepositoryProvider,
      Provider<GetTippingPercentages> getTippingPercentagesProvider,
      Provider<GetTipAmount> getTipAmountProvider, Provider<PlaceTipPayment> placeTipPaymentProvider,
      Provider<ClearOrderDetails> clearOrderDetailsProvider,
      Provider<GetTippingPaymentMethods> getTippingPaymentMethodsProvider,
      Provider<ReadableTippingPaymentsMapper> readableTippingPaymentsMapperProvider,
      Provider<GetCurrency> getCurrencyProvider,
      Provider<GetTippingPaymentStatus> getTippingPaymentStatusProvider,
      Provider<GetSelectedIdealBankName> getSelectedIdealBankNameProvider,
      Provider<SetSelectedIdealBankName> setSelectedIdealBankNameProvider,
      Provider<GetTipDistributionPolicy> getTipDistributionPolicyProvider,
      Provider<AnalyticsPaymentMethodMapper> analyticsPaymentMethodMapperProvider,
      Provider<AnalyticsTippingStatusConverter> analyticsTippingStatusConverterProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    // Each Provider parameter has a distinct type argument, so the generic types catch a wrong
    // argument order at compile time.
    return new TipDriverViewModel_Factory(configRepositoryProvider, getTippingPercentagesProvider, getTipAmountProvider, placeTipPaymentProvider, clearOrderDetailsProvider, getTippingPaymentMethodsProvider, readableTippingPaymentsMapperProvider, getCurrencyProvider, getTippingPaymentStatusProvider, getSelectedIdealBankNameProvider, setSelectedIdealBankNameProvider, getTipDistributionPolicyProvider, analyticsPaymentMethodMapperProvider, analyticsTippingStatusConverterProvider, dispatchersProvider, analyticsTitleManagerProvider, analyticsScreenNameManagerProvider, trackingManagerProvider);
  }

  /**
   * This builds the view model from dependencies that are already resolved. It performs no member
   * injection, so a caller using it directly must supply the three BaseViewModel managers itself.
   */
  public static TipDriverViewModel newInstance(ConfigRepository configRepository,
      GetTippingPercentages getTippingPercentages, GetTipAmount getTipAmount,
      PlaceTipPayment placeTipPayment, ClearOrderDetails clearOrderDetails,
      GetTippingPaymentMethods getTippingPaymentMethods,
      ReadableTippingPaymentsMapper readableTippingPaymentsMapper, GetCurrency getCurrency,
      GetTippingPaymentStatus getTippingPaymentStatus,
      GetSelectedIdealBankName getSelectedIdealBankName,
      SetSelectedIdealBankName setSelectedIdealBankName,
      GetTipDistributionPolicy getTipDistributionPolicy,
      AnalyticsPaymentMethodMapper analyticsPaymentMethodMapper,
      AnalyticsTippingStatusConverter analyticsTippingStatusConverter,
      CoroutineContextProvider dispatchers) {
    // The dependencies pass straight through with no checks or conversion. Any null handling is
    // left to the view model's own constructor.
    return new TipDriverViewModel(configRepository, getTippingPercentages, getTipAmount, placeTipPayment, clearOrderDetails, getTippingPaymentMethods, readableTippingPaymentsMapper, getCurrency, getTippingPaymentStatus, getSelectedIdealBankName, setSelectedIdealBankName, getTipDistributionPolicy, analyticsPaymentMethodMapper, analyticsTippingStatusConverter, dispatchers);
  }
}
