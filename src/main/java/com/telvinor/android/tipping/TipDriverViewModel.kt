/*
 * Declares a view model on BaseViewModel whose collaborators all arrive through its injected
 * constructor. The config repository and coroutine dispatchers are passed to the base class, while
 * the tipping use cases, mappers and analytics helpers are kept as private properties.
 */
package com.telvinor.android.tipping

import com.telvinor.android.analytics.AnalyticsPaymentMethodMapper
import com.telvinor.android.common.CoroutineContextProvider
import com.telvinor.android.core.BaseViewModel
import com.telvinor.android.core.payment.GetSelectedIdealBankName
import com.telvinor.android.core.payment.SetSelectedIdealBankName
import com.telvinor.android.core.tipping.mapper.ReadableTippingPaymentsMapper
import com.telvinor.android.core.tipping.usecase.GetCurrency
import com.telvinor.android.core.tipping.usecase.GetTipAmount
import com.telvinor.android.core.tipping.usecase.GetTipDistributionPolicy
import com.telvinor.android.core.tipping.usecase.GetTippingPaymentMethods
import com.telvinor.android.core.tipping.usecase.GetTippingPaymentStatus
import com.telvinor.android.core.tipping.usecase.GetTippingPercentages
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.usecase.ClearOrderDetails
import com.telvinor.android.usecase.PlaceTipPayment
import javax.inject.Inject

/**
 * Unlike RevampedTipDriverViewModel, this one also takes GetCurrency, SetSelectedIdealBankName and
 * ClearOrderDetails, and takes neither order-detail nor order-total lookups nor
 * TippingUiModelMapper. Each parameter type must be bindable by the injector, or the graph will
 * not build.
 */
class TipDriverViewModel @Inject constructor(
    configRepository: ConfigRepository,
    private val getTippingPercentages: GetTippingPercentages,
    private val getTipAmount: GetTipAmount,
    private val placeTipPayment: PlaceTipPayment,
    private val clearOrderDetails: ClearOrderDetails,
    private val getTippingPaymentMethods: GetTippingPaymentMethods,
    private val readableTippingPaymentsMapper: ReadableTippingPaymentsMapper,
    private val getCurrency: GetCurrency,
    private val getTippingPaymentStatus: GetTippingPaymentStatus,
    private val getSelectedIdealBankName: GetSelectedIdealBankName,
    private val setSelectedIdealBankName: SetSelectedIdealBankName,
    private val getTipDistributionPolicy: GetTipDistributionPolicy,
    private val analyticsPaymentMethodMapper: AnalyticsPaymentMethodMapper,
    private val analyticsTippingStatusConverter: AnalyticsTippingStatusConverter,
    dispatchers: CoroutineContextProvider
) : BaseViewModel(configRepository, dispatchers)
