/*
 * Drives the checkout screen where a payment method is chosen for one restaurant. It loads the
 * methods plus user, order and restaurant data into a list state, and turns a tap on an item into
 * either a stored selection or a request to open a follow-up selector or screen. The restaurant id
 * must be set first, because most use case calls are given it. Results reach the view through
 * uiState, which holds the list, and through event streams: canProceed reports whether a selection
 * was stored, and the three show streams ask the view to open a bank list, a cash option list or
 * another screen. Picks from those lists come back as an index to selectIdealBank or
 * selectCashPaymentOption, which look the option up in the last posted selector model.
 */
package com.telvinor.android.checkout.paymentmethodselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telvinor.android.analytics.AnalyticsCheckoutType
import com.telvinor.android.checkout.paymentmethodselection.uimodel.ListSelectorUiModel
import com.telvinor.android.checkout.paymentmethodselection.uimodel.PaymentMethodListItem
import com.telvinor.android.checkout.paymentmethodselection.uimodel.mapper.CashPaymentOptionSelectorUiMapper
import com.telvinor.android.checkout.paymentmethodselection.uimodel.mapper.IdealBankSelectorUiMapper
import com.telvinor.android.checkout.paymentmethodselection.uimodel.mapper.PaymentMethodUiMapper
import com.telvinor.android.common.CoroutineContextProvider
import com.telvinor.android.core.BaseViewModel
import com.telvinor.android.core.cart.GetOrderSubtotal
import com.telvinor.android.core.payment.GetCashPaymentOptions
import com.telvinor.android.core.payment.GetIdealBanks
import com.telvinor.android.core.payment.GetSelectedCashPaymentOption
import com.telvinor.android.core.payment.GetSelectedIdealBankName
import com.telvinor.android.core.payment.GetSelectedPaymentMethod
import com.telvinor.android.core.payment.SetSelectedCashPaymentOption
import com.telvinor.android.core.payment.SetSelectedIdealBankName
import com.telvinor.android.core.payment.SetSelectedPaymentMethod
import com.telvinor.android.core.restaurantinfo.RestaurantAllowsOnlinePayment
import com.telvinor.android.core.takeawaypay.usecase.SelectTakeawayPayAllowance
import com.telvinor.android.domain.paymentmethod.CashPaymentOption
import com.telvinor.android.domain.paymentmethod.IdealBank
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.uimodel.UiState
import com.telvinor.android.usecase.GetPaymentMethods
import com.telvinor.android.usecase.GetRecurringPaymentsStatus
import com.telvinor.android.usecase.GetUserInfo
import com.telvinor.android.util.CompletableResult
import com.telvinor.android.util.Result
import com.telvinor.android.util.SingleLiveEvent

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Takes one use case for each read or write of checkout state, plus three mappers that build the
 * list and selector models; launch, mutable, country, language and the tracking managers come from
 * BaseViewModel.
 */
class PaymentMethodSelectionViewModel @Inject constructor(
    configRepository: ConfigRepository,
    private val getPaymentMethods: GetPaymentMethods,
    private val getUserInfo: GetUserInfo,
    private val getRecurringPaymentsStatus: GetRecurringPaymentsStatus,
    private val getSelectedPaymentMethod: GetSelectedPaymentMethod,
    private val setSelectedPaymentMethod: SetSelectedPaymentMethod,
    private val getIdealBanks: GetIdealBanks,
    private val getSelectedIdealBankName: GetSelectedIdealBankName,
    private val setSelectedIdealBankName: SetSelectedIdealBankName,
    private val getCashPaymentOptions: GetCashPaymentOptions,
    private val getSelectedCashPaymentOption: GetSelectedCashPaymentOption,
    private val setSelectedCashPaymentOption: SetSelectedCashPaymentOption,
    private val selectTakeawayPayAllowance: SelectTakeawayPayAllowance,
    private val getOrderSubtotal: GetOrderSubtotal,
    private val restaurantAllowsOnlinePayment: RestaurantAllowsOnlinePayment,
    private val paymentMethodUiMapper: PaymentMethodUiMapper,
    private val idealBankSelectorUiMapper: IdealBankSelectorUiMapper,
    private val cashPaymentOptionSelectorUiMapper: CashPaymentOptionSelectorUiMapper,
    private val dispatchers: CoroutineContextProvider
) : BaseViewModel(configRepository, dispatchers) {

    /**
     * Set only through setRestaurantId. Because it is lateinit, any load or selection that runs
     * before that call throws when it reads the id.
     */
    private lateinit var restaurantId: String

    /**
     * Exposed read-only and written through mutable(...). It holds Error, or Success with the
     * mapped list, and setLoadingPaymentMethod rewrites that list to flag one item as loading.
     */
    val uiState: LiveData<UiState<List<PaymentMethodListItem>>> = MutableLiveData()
    /**
     * Posted true only when the final write returns CompletableResult.Completed; every failure
     * path in the selection flows posts false instead.
     */
    val canProceed: LiveData<Boolean> = SingleLiveEvent<Boolean>()
    /**
     * selectIdealBank and selectCashPaymentOption read .value of these two streams back, so an
     * index always refers to the model that was posted last.
     */
    val showIdealBankSelector: LiveData<ListSelectorUiModel<IdealBank>> = SingleLiveEvent<ListSelectorUiModel<IdealBank>>()
    val showCashPaymentOptionSelector: LiveData<ListSelectorUiModel<CashPaymentOption>> =
        SingleLiveEvent<ListSelectorUiModel<CashPaymentOption>>()
    /**
     * Carries the screen type and the payment method id it belongs to, for taps that need another
     * screen rather than a direct write.
     */
    val showPaymentMethodFragment: LiveData<PaymentMethodDestinationFragment> =
        SingleLiveEvent<PaymentMethodDestinationFragment>()

    fun setRestaurantId(restaurantId: String) {
        this.restaurantId = restaurantId
    }

    /**
     * Runs its reads one after another in a single coroutine. Each successValue() may be null:
     * missing user info gives a null takeaway allowance, a missing recurring status gives no saved
     * credentials, a missing subtotal gives zero and a missing online-payment answer gives false.
     */
    fun loadPaymentMethods() {
        launch {
            val paymentMethods = getPaymentMethods.execute(GetPaymentMethods.Parameters(restaurantId)).successValue()
            val selectedPaymentMethod = getSelectedPaymentMethod.execute(GetSelectedPaymentMethod.Parameters(restaurantId)).successValue()
            val userInfo = getUserInfo.execute().successValue()
            val takeawayPayAllowance = userInfo?.takeawayPay
            val recurringPaymentsStatus =
                getRecurringPaymentsStatus.execute().successValue()
            // The keys of the recurring status are compared with payment method ids in
            // handleSavedCredentialsForRecurringPayment, so this list names the methods that have
            // saved credentials.
            val savedCredentials = recurringPaymentsStatus?.keys?.toList() ?: listOf()
            val orderSubTotal = getOrderSubtotal.execute(GetOrderSubtotal.Parameters(restaurantId)).successValue()
                ?: BigDecimal.ZERO
            val allowOnlinePayment = restaurantAllowsOnlinePayment.execute(RestaurantAllowsOnlinePayment.Parameters(restaurantId))
                .successValue() ?: false

            // Only the method list and the current selection are required; if either is missing,
            // the error state is shown.
            if (selectedPaymentMethod == null || paymentMethods == null) {
                mutable(uiState).postValue(UiState.Error())
            } else {
                val paymentMethodsList = paymentMethodUiMapper.mapToListItems(
                    paymentMethods,
                    allowOnlinePayment,
                    selectedPaymentMethod,
                    savedCredentials,
                    takeawayPayAllowance,
                    orderSubTotal,
                    country,
                    language
                )

                // An empty mapped list is also posted as Error, so Success always carries at least
                // one item.
                if (paymentMethodsList.isEmpty()) {
                    mutable(uiState).postValue(UiState.Error())
                } else {
                    mutable(uiState).postValue(UiState.Success(paymentMethodsList))
                }
            }
        }
    }

    /**
     * Reloads the whole list so the user info and saved credentials it depends on are read again.
     */
    fun onAuthenticationChanged() {
        launch {
            loadPaymentMethods()
        }
    }

    /**
     * Routes by id. Four fixed ids open their own flows, ids listed in
     * country.recurringPaymentsEnabled check saved credentials first, and any other id is stored
     * at once. Example: id 5, if not in that list, goes straight to setSelectedPaymentMethod(5).
     */
    fun selectPaymentMethod(paymentMethod: PaymentMethodListItem) {
        when (paymentMethod.id) {
            0 -> loadCashOptions()
            3 -> loadIdealBanks()
            13 -> loadVoucher()
            34 -> loadTakeawayPay(paymentMethod)
            else -> {
                if (country.recurringPaymentsEnabled.contains(paymentMethod.id)) {
                    handleSavedCredentialsForRecurringPayment(paymentMethod.id)
                } else {
                    setSelectedPaymentMethod(paymentMethod.id)
                }
            }
        }
    }

    /**
     * If no bank selector has been posted, or the option at this index has no name, nothing is
     * stored and false is posted.
     */
    fun selectIdealBank(optionIndex: Int) {
        launch {
            val idealBankName = showIdealBankSelector.value?.options?.get(optionIndex)?.domainModel?.name

            if (idealBankName != null) {
                val selectedIdealBankNameResult =
                    setSelectedIdealBankName.execute(SetSelectedIdealBankName.Parameters(idealBankName))

                // Method 3 is stored only after the bank name is stored. A failed name write
                // therefore leaves the earlier method unchanged, and canProceed reflects the
                // second write.
                if (selectedIdealBankNameResult is CompletableResult.Completed) {
                    // Once ideal bank is selected, set the selected payment method to ideal.
                    val setPaymentMethodResult = setSelectedPaymentMethod.execute(
                        SetSelectedPaymentMethod.Parameters(3, restaurantId)
                    )
                    mutable(canProceed).postValue(setPaymentMethodResult is CompletableResult.Completed)
                } else {
                    mutable(canProceed).postValue(false)
                }
            } else {
                mutable(canProceed).postValue(false)
            }
        }
    }

    /**
     * Uses the same two-step write as selectIdealBank: the cash option is stored first, and method
     * 0 is stored only if that write completed.
     */
    fun selectCashPaymentOption(optionIndex: Int) {
        launch {
            val cashPaymentOption = showCashPaymentOptionSelector.value?.options?.get(optionIndex)?.domainModel
            if (cashPaymentOption != null) {
                val setCashPaymentOptionResult =
                    setSelectedCashPaymentOption.execute(SetSelectedCashPaymentOption.Parameters(restaurantId, cashPaymentOption))

                if (setCashPaymentOptionResult is CompletableResult.Completed) {
                    val setPaymentMethodResult = setSelectedPaymentMethod.execute(
                        SetSelectedPaymentMethod.Parameters(0, restaurantId)
                    )
                    mutable(canProceed).postValue(setPaymentMethodResult is CompletableResult.Completed)
                } else {
                    mutable(canProceed).postValue(false)
                }
            } else {
                mutable(canProceed).postValue(false)
            }
        }
    }

    private fun loadIdealBanks() {
        // Highlights iDEAL in the list while the banks load. The highlight is cleared just before
        // the selector is posted, or when the banks fail to load.
        setLoadingPaymentMethod(3)
        // The stored bank name is read only after the bank list succeeds, and both go to the
        // mapper; a failed name read passes null.
        launch {
            val idealBanksResult = getIdealBanks.execute(GetIdealBanks.Parameters(restaurantId))
            if (idealBanksResult is Result.Success) {
                val selectedIdealBankName = getSelectedIdealBankName.execute().successValue()
                val idealBanks = idealBanksResult.value

                val idealBankUiModel = idealBankSelectorUiMapper.mapToUiModel(idealBanks, selectedIdealBankName)
                setLoadingPaymentMethod(null)
                mutable(showIdealBankSelector).postValue(idealBankUiModel)
            } else {
                setLoadingPaymentMethod(null)
                mutable(canProceed).postValue(false)
            }
        }
    }

    private fun loadCashOptions() {
        // Highlights cash while its options load. Here the highlight is cleared only after the
        // selector is posted, or when the options fail to load.
        setLoadingPaymentMethod(0)
        launch {
            val cashPaymentOptionsResult =
                getCashPaymentOptions.execute(GetCashPaymentOptions.Parameters(restaurantId))
            if (cashPaymentOptionsResult is Result.Success) {
                // The subtotal is read again here rather than taken from loadPaymentMethods, with
                // zero as the fallback, and is passed to the cash option mapper.
                val orderSubtotal =
                    getOrderSubtotal.execute(GetOrderSubtotal.Parameters(restaurantId))
                        .successValue()
                        ?: BigDecimal.ZERO

                val selectedCashPaymentOption = getSelectedCashPaymentOption.execute(
                    GetSelectedCashPaymentOption.Parameters(restaurantId)
                )
                    .successValue()

                val cashPaymentOptions = cashPaymentOptionsResult.value

                val cashPaymentOptionUiModel = cashPaymentOptionSelectorUiMapper.mapToUiModel(
                    cashPaymentOptions,
                    selectedCashPaymentOption,
                    orderSubtotal,
                    country,
                    language
                )

                mutable(showCashPaymentOptionSelector).postValue(cashPaymentOptionUiModel)
                setLoadingPaymentMethod(null)
            } else {
                setLoadingPaymentMethod(null)
                mutable(canProceed).postValue(false)
            }
        }
    }

    /**
     * Tapping an item that is already selected opens the takeaway pay screen. Otherwise the item
     * is selected through setSelectedPaymentMethod, which handles id 34 with
     * selectTakeawayPayAllowance.
     */
    private fun loadTakeawayPay(paymentMethod: PaymentMethodListItem) {
        launch {
            if (paymentMethod.isSelected) {
                mutable(showPaymentMethodFragment).postValue(
                    PaymentMethodDestinationFragment(
                        PaymentMethodDestinationFragmentType.FRAGMENT_TAKEAWAY_PAY,
                        34
                    )
                )
            } else {
                setSelectedPaymentMethod(paymentMethod.id)
            }
        }
    }

    /**
     * Reads the stored selection again. If it carries a voucher, the details screen opens;
     * otherwise the add-voucher screen opens, and a failed read is treated as no voucher.
     */
    private fun loadVoucher() {
        launch {
            val selectedPaymentMethod =
                getSelectedPaymentMethod.execute(GetSelectedPaymentMethod.Parameters(restaurantId))
                    .successValue()

            if (selectedPaymentMethod?.voucher != null) {
                mutable(showPaymentMethodFragment).postValue(
                    PaymentMethodDestinationFragment(
                        PaymentMethodDestinationFragmentType.FRAGMENT_VOUCHER_DETAILS,
                        13
                    )
                )
            } else {
                mutable(showPaymentMethodFragment).postValue(
                    PaymentMethodDestinationFragment(
                        PaymentMethodDestinationFragmentType.FRAGMENT_ADD_VOUCHER,
                        13
                    )
                )
            }
        }
    }

    /**
     * Reads the recurring status again. Example: with keys {7, 9}, id 7 opens the recurring
     * payment screen and id 8 is stored directly.
     */
    private fun handleSavedCredentialsForRecurringPayment(paymentMethodId: Int) {
        launch {
            val recurringPaymentsStatus =
                getRecurringPaymentsStatus.execute().successValue()
            val savedCredentials = recurringPaymentsStatus?.keys?.toList() ?: listOf()

            if (savedCredentials.contains(paymentMethodId)) {
                mutable(showPaymentMethodFragment).postValue(
                    PaymentMethodDestinationFragment(
                        PaymentMethodDestinationFragmentType.FRAGMENT_RECURRING_PAYMENT,
                        paymentMethodId
                    )
                )
            } else {
                setSelectedPaymentMethod(paymentMethodId)
            }
        }
    }

    /**
     * Shares its name with the injected use case. Calls with an id argument resolve to this
     * helper, while .execute resolves to the SetSelectedPaymentMethod property.
     */
    private fun setSelectedPaymentMethod(paymentMethodId: Int) {
        launch {
            val canProceedResult = when (paymentMethodId) {
                // Id 34 is not written with the plain setter; selectTakeawayPayAllowance is called
                // with only the restaurant id.
                34 -> {
                    selectTakeawayPayAllowance.execute(
                        SelectTakeawayPayAllowance.Parameters(
                            restaurantId
                        )
                    )
                }
                else -> {
                    setSelectedPaymentMethod.execute(
                        SetSelectedPaymentMethod.Parameters(
                            paymentMethodId,
                            restaurantId
                        )
                    )
                }
            }

            mutable(canProceed).postValue(canProceedResult is CompletableResult.Completed)
        }
    }

    /**
     * Does nothing unless uiState.value is currently Success. It rebuilds every item with copy and
     * posts a new Success, leaving the items and their order unchanged.
     */
    private fun setLoadingPaymentMethod(paymentMethodId: Int?) {
        val successUiState = uiState.value as? UiState.Success<List<PaymentMethodListItem>> ?: return
        val paymentMethods = successUiState.data.map {
            // Marks only the given id as loading. Passing null clears the loading state on every
            // item. The id 3 with items [0, 3, 13] gives isLoading false, true, false.
            it.copy(
                isLoading = paymentMethodId != null && it.id == paymentMethodId
            )
        }
        mutable(uiState).postValue(UiState.Success(paymentMethods))
    }

    /**
     * Sends the add-voucher click to analytics with the title taken from analyticsTitleManager and
     * the checkout type V2.
     */
    fun trackHasClickedAddVoucher() {
        launch {
            trackingManager.trackHasClickedAddVoucher(
                analyticsTitleManager.hasClickedAddVoucher,
                AnalyticsCheckoutType.V2
            )
        }
    }
}
