/*
 * Builds the state of the checkout payment section. update() reads the selected payment method,
 * allowance and voucher for the restaurant given to setRestaurantId. It also gathers the subtotal,
 * recurring-payment, login and feature-flag values, then posts UI models for the payment,
 * allowance and voucher cards and the add-voucher button. The iDEAL flow puts the bank list into a
 * one-shot event, maps a chosen index back to a bank, stores that bank's name and refreshes
 * through update(). setRestaurantId must run before any method that launches work, because each of
 * them reads restaurantId.
 */
package com.telvinor.android.checkout.paymentmethod.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvinor.android.analytics.AnalyticsCheckoutCardName
import com.telvinor.android.analytics.AnalyticsCheckoutType
import com.telvinor.android.analytics.AnalyticsDeliveryTypeMapper
import com.telvinor.android.analytics.AnalyticsPaymentMethod
import com.telvinor.android.analytics.AnalyticsPaymentMethodMapper
import com.telvinor.android.checkout.paymentmethod.uimapper.AddVoucherButtonUiMapper
import com.telvinor.android.checkout.paymentmethod.uimapper.AllowanceCardUiMapper
import com.telvinor.android.checkout.paymentmethod.uimapper.PaymentMethodCardUiMapper
import com.telvinor.android.checkout.paymentmethod.uimapper.VoucherCardUiMapper
import com.telvinor.android.checkout.paymentmethod.uimodel.AddVoucherButtonUiModel
import com.telvinor.android.checkout.paymentmethod.uimodel.AllowanceCardUiModel
import com.telvinor.android.checkout.paymentmethod.uimodel.PaymentMethodCardUiModel
import com.telvinor.android.checkout.paymentmethod.uimodel.VoucherCardUiModel
import com.telvinor.android.checkout.paymentmethodselection.uimodel.ListSelectorUiModel
import com.telvinor.android.checkout.paymentmethodselection.uimodel.mapper.IdealBankSelectorUiMapper
import com.telvinor.android.common.CoroutineContextProvider
import com.telvinor.android.common.logs.TakeawayLog
import com.telvinor.android.core.BaseViewModel
import com.telvinor.android.core.cart.GetOrderSubtotal
import com.telvinor.android.core.payment.GetIdealBanks
import com.telvinor.android.core.payment.GetSelectedPaymentMethod
import com.telvinor.android.core.payment.SetSelectedIdealBankName
import com.telvinor.android.core.restaurantinfo.RestaurantAllowsOnlinePayment
import com.telvinor.android.core.takeawaypay.usecase.GetTakeawayPayReference
import com.telvinor.android.domain.config.model.OrderFlow
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.domain.paymentmethod.IdealBank
import com.telvinor.android.optimizely.usecase.IsSodexoChainedEnabled
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.usecase.GetOrderFlow
import com.telvinor.android.usecase.GetOrderMode
import com.telvinor.android.usecase.GetRecurringPaymentsStatus
import com.telvinor.android.usecase.GetSavedRecurringPaymentMethodId
import com.telvinor.android.usecase.IsLoggedIn
import com.telvinor.android.usecase.SetSavedRecurringPaymentMethodId
import com.telvinor.android.util.CompletableResult
import com.telvinor.android.util.Result
import com.telvinor.android.util.SingleLiveEvent
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class PaymentMethodViewModel @Inject constructor(
    configRepository: ConfigRepository,
    private val getSelectedPaymentMethod: GetSelectedPaymentMethod,
    private val getRecurringPaymentsStatus: GetRecurringPaymentsStatus,
    private val getTakeawayPayReference: GetTakeawayPayReference,
    private val getOrderMode: GetOrderMode,
    private val getOrderFlow: GetOrderFlow,
    private val getOrderSubtotal: GetOrderSubtotal,
    private val getIdealBanks: GetIdealBanks,
    private val isLoggedIn: IsLoggedIn,
    private val getSavedRecurringPaymentMethodId: GetSavedRecurringPaymentMethodId,
    private val setSavedRecurringPaymentMethodId: SetSavedRecurringPaymentMethodId,
    private val isSodexoChainedEnabled: IsSodexoChainedEnabled,
    private val restaurantAllowsOnlinePayment: RestaurantAllowsOnlinePayment,
    private val setSelectedIdealBankName: SetSelectedIdealBankName,
    private val paymentMethodCardUiMapper: PaymentMethodCardUiMapper,
    private val allowanceCardUiMapper: AllowanceCardUiMapper,
    private val voucherCardUiMapper: VoucherCardUiMapper,
    private val addVoucherButtonUiMapper: AddVoucherButtonUiMapper,
    private val idealBankSelectorUiMapper: IdealBankSelectorUiMapper,
    private val deliveryTypeMapper: AnalyticsDeliveryTypeMapper,
    private val analyticsPaymentMethodMapper: AnalyticsPaymentMethodMapper,
    dispatchers: CoroutineContextProvider
) : BaseViewModel(configRepository, dispatchers) {

    /**
     * Computed once, on first access, by blocking the calling thread, then cached. The cast
     * requires a Result.Success; any other result throws instead of giving a value.
     */
    val orderFlow: OrderFlow by lazy {
        runBlocking {
            (getOrderFlow.execute() as Result.Success).value
        }
    }

    /**
     * Reading this before setRestaurantId has run throws UninitializedPropertyAccessException, so
     * update and the bank and recurring-payment handlers depend on that call order.
     */
    private lateinit var restaurantId: String

    /**
     * Exposed read-only but backed by MutableLiveData, so this class can write it through
     * mutable(). postValue is used because writes happen inside launched coroutines.
     */
    val paymentMethodCard: LiveData<PaymentMethodCardUiModel> = MutableLiveData()
    val allowanceCard: LiveData<AllowanceCardUiModel> = MutableLiveData()
    val voucherCard: LiveData<VoucherCardUiModel> = MutableLiveData()
    val addVoucherButton: LiveData<AddVoucherButtonUiModel> = MutableLiveData()
    /**
     * A one-shot event. Its current value is also the source selectIdealBank reads, so an index is
     * resolved against the last list that was posted.
     */
    val showIdealBankSelector: LiveData<ListSelectorUiModel<IdealBank>> = SingleLiveEvent()

    /**
     * Unlike orderFlow, this is not cached: each read blocks on getOrderMode again and throws if
     * the result is not a Success.
     */
    val orderMode: OrderMode
        get() = runBlocking { (getOrderMode.execute() as Result.Success).value }

    fun setRestaurantId(restaurantId: String) {
        this.restaurantId = restaurantId
    }

    fun update() {
        launch {
            val selectedPaymentMethod = getSelectedPaymentMethod
                .execute(GetSelectedPaymentMethod.Parameters(restaurantId))
            // On failure nothing is posted, so every card keeps whatever value it showed before.
            if (selectedPaymentMethod !is Result.Success) {
                TakeawayLog.log(IllegalStateException("Getting selected payment method failed"))
                return@launch
            }

            // Destructured in the order paymentMethod, allowance, voucher; any of the three may be
            // null.
            val (paymentMethod, allowance, voucher) = selectedPaymentMethod.value
            // Failed lookups fall back to a zero subtotal, an empty status map and false flags.
            // savedId stays null when it cannot be read.
            val orderSubtotal = getOrderSubtotal.execute(GetOrderSubtotal.Parameters(restaurantId)).successValue() ?: BigDecimal.ZERO
            val recurringPaymentStatus = getRecurringPaymentsStatus.execute().successValue() ?: emptyMap()
            val isLoggedIn = isLoggedIn.execute().successValue() ?: false
            val savedId = getSavedRecurringPaymentMethodId.execute().successValue()
            val isSodexoEnabled = isSodexoChainedEnabled.execute().successValue() ?: false

            // The payment card also needs to know whether a voucher or allowance is present, so it
            // is rebuilt on every update even when only those change.
            paymentMethodCard.mutable().postValue(
                paymentMethodCardUiMapper.mapToUiModel(
                    paymentMethod = paymentMethod,
                    subtotal = orderSubtotal,
                    recurringPaymentStatus = recurringPaymentStatus,
                    savedRecurringPaymentId = savedId,
                    hasVoucher = voucher != null,
                    hasAllowance = allowance != null,
                    isLoggedIn = isLoggedIn,
                    country = country,
                    language = language,
                    isSodexoChainedEnabled = isSodexoEnabled
                )
            )

            // Posting null when there is no allowance clears the card. A reference that is blank,
            // for example "  ", is passed to the mapper as null, the same as a failed lookup.
            allowanceCard.mutable().postValue(
                allowance?.let {
                    val reference = getTakeawayPayReference.execute(GetTakeawayPayReference.Parameters(restaurantId))
                        .successValue()
                        ?.takeIf(String::isNotBlank)
                    allowanceCardUiMapper.mapToUiModel(it, reference, country, language)
                }
            )

            // Same rule as the allowance card: a missing voucher posts null and clears the card.
            voucherCard.mutable().postValue(voucher?.let { voucherCardUiMapper.mapToUiModel(it, country, language) })

            val isOnlinePaymentAllowed = restaurantAllowsOnlinePayment
                .execute(RestaurantAllowsOnlinePayment.Parameters(restaurantId))
                .successValue()
            // Posts only when online payment is explicitly true (null or false skip it) and at
            // least one of the three methods exists. Otherwise the button keeps its last posted
            // value.
            if (isOnlinePaymentAllowed == true && listOfNotNull(paymentMethod, allowance, voucher).isNotEmpty()) {
                addVoucherButton.mutable().postValue(addVoucherButtonUiMapper.mapToUiModel(voucher))
            }
        }
    }

    fun onBankSelectorClicked() {
        launch {
            // If the bank lookup fails, null is posted to the selector event.
            val idealBanks = getIdealBanks.execute(GetIdealBanks.Parameters(restaurantId)).successValue()
            showIdealBankSelector.mutable().postValue(idealBanks?.let { idealBankSelectorUiMapper.mapToUiModel(it, null) })
        }
    }

    fun selectIdealBank(optionIndex: Int, callback: () -> Unit) {
        launch {
            // A missing selector value or a null domain model ends the coroutine quietly. An index
            // outside the options list throws.
            val selectedBank = showIdealBankSelector.value?.options?.get(optionIndex)?.domainModel ?: return@launch
            val selectIdealBankResult = setSelectedIdealBankName.execute(
                SetSelectedIdealBankName.Parameters(selectedBank.name)
            )
            // Only a Completed result refreshes and calls back. update() launches its own
            // coroutine, so callback can run before the refreshed cards are posted.
            if (selectIdealBankResult is CompletableResult.Completed) {
                update()
                callback()
            }
        }
    }

    /**
     * Login state is an input to the payment card, so an authentication change rebuilds
     * everything.
     */
    fun onAuthenticationChanged() = update()

    fun onRecurringPaymentStateChanged(enabled: Boolean) {
        launch {
            val paymentMethod = getSelectedPaymentMethod
                .execute(GetSelectedPaymentMethod.Parameters(restaurantId))
                .successValue() ?: return@launch

            // Without a payment method id there is nothing to save under, so the toggle is
            // ignored.
            val paymentMethodId = paymentMethod.paymentMethodId ?: return@launch

            // The enabled flag is stored whether it is true or false; only enabling is tracked
            // below.
            setSavedRecurringPaymentMethodId.execute(
                SetSavedRecurringPaymentMethodId.Parameters(paymentMethodId, enabled)
            )
            if (enabled) {
                trackHasSavedPaymentMethod(analyticsPaymentMethodMapper.map(paymentMethodId))
            }
        }
    }

    /**
     * Each expand tracker differs only in the card name passed to trackHasExpandedCard.
     */
    fun trackHasExpandedPaymentCard() {
        trackHasExpandedCard(AnalyticsCheckoutCardName.PAYMENT)
    }

    fun trackHasExpandedVoucherCard() {
        trackHasExpandedCard(AnalyticsCheckoutCardName.VOUCHER)
    }

    fun trackHasExpandedTakeawayPayCard() {
        trackHasExpandedCard(AnalyticsCheckoutCardName.TAKEAWAY_PAY)
    }

    /**
     * Logged as checkout type V2, the same as the expanded-card events.
     */
    fun trackHasClickedAddVoucher() {
        launch {
            trackingManager.trackHasClickedAddVoucher(
                analyticsTitleManager.hasClickedAddVoucher,
                AnalyticsCheckoutType.V2
            )
        }
    }

    private fun trackHasExpandedCard(cardName: AnalyticsCheckoutCardName) {
        launch {
            // orderMode is read inside the coroutine, so its blocking lookup happens there rather
            // than on the caller's thread.
            trackingManager.trackHasExpandedCard(
                analyticsTitleManager.hasExpandedCard,
                cardName,
                deliveryTypeMapper.map(orderMode),
                AnalyticsCheckoutType.V2
            )
        }
    }

    /**
     * Not launched itself: its only caller, onRecurringPaymentStateChanged, already runs it inside
     * a coroutine after the save call has returned.
     */
    private fun trackHasSavedPaymentMethod(paymentMethod: AnalyticsPaymentMethod) {
        trackingManager.trackHasSavedPaymentMethod(
            analyticsTitleManager.hasSavedPaymentMethod,
            paymentMethod
        )
    }
}
