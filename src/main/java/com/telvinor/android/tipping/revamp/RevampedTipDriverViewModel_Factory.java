/*
 * Builds RevampedTipDriverViewModel objects for Dagger from eighteen stored javax.inject
 * providers. Each call to get() resolves fifteen of them for the constructor through newInstance()
 * and then hands three managers to BaseViewModel_MembersInjector. This follows the same pattern as
 * TipDriverViewModel_Factory. It has no ClearOrderDetails, GetCurrency or SetSelectedIdealBankName
 * dependencies, and instead takes GetOrderDetails, GetTippingOrderTotal and TippingUiModelMapper.
 * The constructor order also differs, for example with GetTipAmount placed after
 * GetTipDistributionPolicy.
 */
package com.telvinor.android.tipping.revamp;

import com.telvinor.android.analytics.AnalyticsPaymentMethodMapper;
import com.telvinor.android.analytics.AnalyticsScreenNameManager;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.common.CoroutineContextProvider;
import com.telvinor.android.core.BaseViewModel_MembersInjector;
import com.telvinor.android.core.orderdetail.usecase.GetOrderDetails;
import com.telvinor.android.core.orderdetail.usecase.GetTippingOrderTotal;
import com.telvinor.android.core.payment.GetSelectedIdealBankName;
import com.telvinor.android.core.tipping.mapper.ReadableTippingPaymentsMapper;
import com.telvinor.android.core.tipping.usecase.GetTipAmount;
import com.telvinor.android.core.tipping.usecase.GetTipDistributionPolicy;
import com.telvinor.android.core.tipping.usecase.GetTippingPaymentMethods;
import com.telvinor.android.core.tipping.usecase.GetTippingPaymentStatus;
import com.telvinor.android.core.tipping.usecase.GetTippingPercentages;
import com.telvinor.android.orderdetails.mapper.TippingUiModelMapper;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.tipping.AnalyticsTippingStatusConverter;
import com.telvinor.android.usecase.PlaceTipPayment;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Because Factory extends Provider, Dagger can inject this factory wherever a
 * Provider<RevampedTipDriverViewModel> is needed. Nothing is cached, so each get() constructs a
 * separate view model.
 */
public final class RevampedTipDriverViewModel_Factory implements Factory<RevampedTipDriverViewModel> {
  /**
   * The fields from here through dispatchersProvider are the fifteen constructor dependencies, in
   * constructor order. Each get() call asks every one of them for a value once.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<GetTippingPercentages> getTippingPercentagesProvider;

  private final Provider<GetTippingPaymentMethods> getTippingPaymentMethodsProvider;

  private final Provider<GetTippingPaymentStatus> getTippingPaymentStatusProvider;

  private final Provider<GetSelectedIdealBankName> getSelectedIdealBankNameProvider;

  private final Provider<GetTipDistributionPolicy> getTipDistributionPolicyProvider;

  private final Provider<GetTipAmount> getTipAmountProvider;

  /**
   * The provider for the order-detail use case is needed here because this view model reads order
   * data itself, alongside the tipping order total held in the next field.
   */
  private final Provider<GetOrderDetails> getOrderDetailsProvider;

  private final Provider<GetTippingOrderTotal> getTippingOrderTotalProvider;

  private final Provider<PlaceTipPayment> placeTipPaymentProvider;

  /**
   * The UI model mapper comes from the orderdetails mapper package rather than the tipping
   * packages. It is still a plain constructor dependency, resolved per view model.
   */
  private final Provider<TippingUiModelMapper> tippingUiModelMapperProvider;

  private final Provider<ReadableTippingPaymentsMapper> readableTippingPaymentsMapperProvider;

  private final Provider<AnalyticsPaymentMethodMapper> analyticsPaymentMethodMapperProvider;

  private final Provider<AnalyticsTippingStatusConverter> analyticsTippingStatusConverterProvider;

  /**
   * This yields the CoroutineContextProvider passed as the dispatchers argument. One object is
   * resolved for each view model that get() builds.
   */
  private final Provider<CoroutineContextProvider> dispatchersProvider;

  /**
   * The last three providers supply BaseViewModel members. They are resolved after construction
   * instead of being passed to newInstance().
   */
  private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

  private final Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  /**
   * The constructor stores references only and does not call get() on any provider. This means
   * dependencies are not created until a view model is actually requested.
   */
  public RevampedTipDriverViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<GetTippingPercentages> getTippingPercentagesProvider,
      Provider<GetTippingPaymentMethods> getTippingPaymentMethodsProvider,
      Provider<GetTippingPaymentStatus> getTippingPaymentStatusProvider,
      Provider<GetSelectedIdealBankName> getSelectedIdealBankNameProvider,
      Provider<GetTipDistributionPolicy> getTipDistributionPolicyProvider,
      Provider<GetTipAmount> getTipAmountProvider,
      Provider<GetOrderDetails> getOrderDetailsProvider,
      Provider<GetTippingOrderTotal> getTippingOrderTotalProvider,
      Provider<PlaceTipPayment> placeTipPaymentProvider,
      Provider<TippingUiModelMapper> tippingUiModelMapperProvider,
      Provider<ReadableTippingPaymentsMapper> readableTippingPaymentsMapperProvider,
      Provider<AnalyticsPaymentMethodMapper> analyticsPaymentMethodMapperProvider,
      Provider<AnalyticsTippingStatusConverter> analyticsTippingStatusConverterProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.getTippingPercentagesProvider = getTippingPercentagesProvider;
    this.getTippingPaymentMethodsProvider = getTippingPaymentMethodsProvider;
    this.getTippingPaymentStatusProvider = getTippingPaymentStatusProvider;
    this.getSelectedIdealBankNameProvider = getSelectedIdealBankNameProvider;
    this.getTipDistributionPolicyProvider = getTipDistributionPolicyProvider;
    this.getTipAmountProvider = getTipAmountProvider;
    this.getOrderDetailsProvider = getOrderDetailsProvider;
    this.getTippingOrderTotalProvider = getTippingOrderTotalProvider;
    this.placeTipPaymentProvider = placeTipPaymentProvider;
    this.tippingUiModelMapperProvider = tippingUiModelMapperProvider;
    this.readableTippingPaymentsMapperProvider = readableTippingPaymentsMapperProvider;
    this.analyticsPaymentMethodMapperProvider = analyticsPaymentMethodMapperProvider;
    this.analyticsTippingStatusConverterProvider = analyticsTippingStatusConverterProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
    this.analyticsScreenNameManagerProvider = analyticsScreenNameManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  /**
   * The providers are called in argument order. An exception from any of them aborts the build
   * before the member-injection steps run.
   */
  @Override
  public RevampedTipDriverViewModel get() {
    // The fifteen values are positional, but each has a distinct type. A mismatch with
    // newInstance() or with the view model constructor's parameter order is therefore a compile
    // error.
    RevampedTipDriverViewModel instance = newInstance(configRepositoryProvider.get(), getTippingPercentagesProvider.get(), getTippingPaymentMethodsProvider.get(), getTippingPaymentStatusProvider.get(), getSelectedIdealBankNameProvider.get(), getTipDistributionPolicyProvider.get(), getTipAmountProvider.get(), getOrderDetailsProvider.get(), getTippingOrderTotalProvider.get(), placeTipPaymentProvider.get(), tippingUiModelMapperProvider.get(), readableTippingPaymentsMapperProvider.get(), analyticsPaymentMethodMapperProvider.get(), analyticsTippingStatusConverterProvider.get(), dispatchersProvider.get());
    // Member injection happens strictly after the constructor returns. The view model's
    // constructor and initializers therefore run without these managers being set.
    BaseViewModel_MembersInjector.injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
    BaseViewModel_MembersInjector.injectAnalyticsScreenNameManager(instance, analyticsScreenNameManagerProvider.get());
    BaseViewModel_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    // The instance is returned only after all three members are injected, so each get() hands out
    // a fully wired object.
    return instance;
  }

  /**
   * This static factory method mirrors the constructor exactly. Its parameter list must keep the
   * fifteen constructor dependencies first and the three managers last, matching the fields.
   */
  public static RevampedTipDriverViewModel_Factory create(Provider<ConfigRepository> configRepositoryProvider,
      Provider<GetTippingPercentages> getTippingPercentagesProvider,
      Provider<GetTippingPaymentMethods> getTippingPaymentMethodsProvider,
      Provider<GetTippingPaymentStatus> getTippingPaymentStatusProvider,
      Provider<GetSelectedIdealBankName> getSelectedIdealBankNameProvider,
      Provider<GetTipDistributionPolicy> getTipDistributionPolicyProvider,
      Provider<GetTipAmount> getTipAmountProvider,
      Provider<GetOrderDetails> getOrderDetailsProvider,
      Provider<GetTippingOrderTotal> getTippingOrderTotalProvider,
      Provider<PlaceTipPayment> placeTipPaymentProvider,
      Provider<TippingUiModelMapper> tippingUiModelMapperProvider,
      Provider<ReadableTippingPaymentsMapper> readableTippingPaymentsMapperProvider,
      Provider<AnalyticsPaymentMethodMapper> analyticsPaymentMethodMapperProvider,
      Provider<AnalyticsTippingStatusConverter> analyticsTippingStatusConverterProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    // The distinct Provider type arguments make a transposed argument fail to compile.
    return new RevampedTipDriverViewModel_Factory(configRepositoryProvider, getTippingPercentagesProvider, getTippingPaymentMethodsProvider, getTippingPaymentStatusProvider, getSelectedIdealBankNameProvider, getTipDistributionPolicyProvider, getTipAmountProvider, getOrderDetailsProvider, getTippingOrderTotalProvider, placeTipPaymentProvider, tippingUiModelMapperProvider, readableTippingPaymentsMapperProvider, analyticsPaymentMethodMapperProvider, analyticsTippingStatusConverterProvider, dispatchersProvider, analyticsTitleManagerProvider, analyticsScreenNameManagerProvider, trackingManagerProvider);
  }

  /**
   * This creates the view model from ready dependency instances without any member injection. Code
   * that calls it directly has to set the analytics title, screen name and tracking managers some
   * other way.
   */
  public static RevampedTipDriverViewModel newInstance(ConfigRepository configRepository,
      GetTippingPercentages getTippingPercentages, GetTippingPaymentMethods getTippingPaymentMethods,
      GetTippingPaymentStatus getTippingPaymentStatus,
      GetSelectedIdealBankName getSelectedIdealBankName,
      GetTipDistributionPolicy getTipDistributionPolicy, GetTipAmount getTipAmount,
      GetOrderDetails getOrderDetails, GetTippingOrderTotal getTippingOrderTotal,
      PlaceTipPayment placeTipPayment, TippingUiModelMapper tippingUiModelMapper,
      ReadableTippingPaymentsMapper readableTippingPaymentsMapper,
      AnalyticsPaymentMethodMapper analyticsPaymentMethodMapper,
      AnalyticsTippingStatusConverter analyticsTippingStatusConverter,
      CoroutineContextProvider dispatchers) {
    // The arguments pass through unchanged, in the same order as the parameters. Validation of
    // values such as null is left to RevampedTipDriverViewModel.
    return new RevampedTipDriverViewModel(configRepository, getTippingPercentages, getTippingPaymentMethods, getTippingPaymentStatus, getSelectedIdealBankName, getTipDistributionPolicy, getTipAmount, getOrderDetails, getTippingOrderTotal, placeTipPayment, tippingUiModelMapper, readableTippingPaymentsMapper, analyticsPaymentMethodMapper, analyticsTippingStatusConverter, dispatchers);
  }
}
