/*
 * Declares a second view model on BaseViewModel whose collaborators all come through its injected
 * constructor. The config repository and dispatchers go to the base class, while the tipping use
 * cases, order-detail and order-total lookups, tip payment placement, and UI and analytics mappers
 * stay as private properties.
 */
package com.telvinor.android.tipping.revamp

import com.telvinor.android.analytics.AnalyticsPaymentMethodMapper
import com.telvinor.android.common.CoroutineContextProvider
import com.telvinor.android.core.BaseViewModel
import com.telvinor.android.core.orderdetail.usecase.GetOrderDetails
import com.telvinor.android.core.orderdetail.usecase.GetTippingOrderTotal
import com.telvinor.android.core.payment.GetSelectedIdealBankName
import com.telvinor.android.core.tipping.mapper.ReadableTippingPaymentsMapper
import com.telvinor.android.core.tipping.usecase.GetTipAmount
import com.telvinor.android.core.tipping.usecase.GetTipDistributionPolicy
import com.telvinor.android.core.tipping.usecase.GetTippingPaymentMethods
import com.telvinor.android.core.tipping.usecase.GetTippingPaymentStatus
import com.telvinor.android.core.tipping.usecase.GetTippingPercentages
import com.telvinor.android.orderdetails.mapper.TippingUiModelMapper
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.tipping.AnalyticsTippingStatusConverter
import com.telvinor.android.usecase.PlaceTipPayment
import javax.inject.Inject

/**
 * Compared with TipDriverViewModel, this one takes GetOrderDetails, GetTippingOrderTotal and
 * TippingUiModelMapper, but no currency, bank-name setter or order-details clearing use case. Both
 * share AnalyticsTippingStatusConverter, whose class has an empty injectable constructor.
 */
class RevampedTipDriverViewModel @Inject constructor(
    configRepository: ConfigRepository,
    private val getTippingPercentages: GetTippingPercentages,
    private val getTippingPaymentMethods: GetTippingPaymentMethods,
    private val getTippingPaymentStatus: GetTippingPaymentStatus,
    private val getSelectedIdealBankName: GetSelectedIdealBankName,
    private val getTipDistributionPolicy: GetTipDistributionPolicy,
    private val getTipAmount: GetTipAmount,
    private val getOrderDetails: GetOrderDetails,
    private val getTippingOrderTotal: GetTippingOrderTotal,
    private val placeTipPayment: PlaceTipPayment,
    private val tippingUiModelMapper: TippingUiModelMapper,
    private val readableTippingPaymentsMapper: ReadableTippingPaymentsMapper,
    private val analyticsPaymentMethodMapper: AnalyticsPaymentMethodMapper,
    private val analyticsTippingStatusConverter: AnalyticsTippingStatusConverter,
    dispatchers: CoroutineContextProvider
) : BaseViewModel(configRepository, dispatchers)
