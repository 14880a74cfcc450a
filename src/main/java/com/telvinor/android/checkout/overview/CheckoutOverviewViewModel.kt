/*
 * Places the order for the restaurant id given by setRestaurantId and reports the outcome through
 * four LiveData values that the overview screen observes. placeOrder runs in a coroutine. It
 * prefills the checkout page, whose form mode tells whether the form is shown in full, then calls
 * PlaceOrder with the id, the optional recurring-payment password and the selected order time. A
 * success becomes a payment status. A failure either asks for the saved method's password or
 * becomes field-error texts plus an error model mapped with the form mode.
 */
package com.telvinor.android.checkout.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvinor.android.analytics.AnalyticsCheckoutCardErrorMessageMapper
import com.telvinor.android.analytics.AnalyticsDeliveryTypeMapper
import com.telvinor.android.analytics.AnalyticsFormErrorTypeMapper
import com.telvinor.android.analytics.AnalyticsPaymentMethodMapper
import com.telvinor.android.analytics.AnalyticsTakeawayPayReferenceNumberMapper
import com.telvinor.android.checkout.overview.uimapper.CheckoutFormUiMapper
import com.telvinor.android.checkout.overview.uimapper.OrderDetailsUiMapper
import com.telvinor.android.checkout.overview.uimapper.OrderPlacementErrorUiMapper
import com.telvinor.android.checkout.overview.uimapper.OrderTimeUiMapper
import com.telvinor.android.checkout.overview.uimapper.PaymentStatusUiMapper
import com.telvinor.android.checkout.overview.uimapper.ValidationErrorUiMapper
import com.telvinor.android.checkout.overview.uimodel.OrderPlacementErrorUiModel
import com.telvinor.android.checkout.overview.uimodel.PaymentStatusUiModel
import com.telvinor.android.common.CoroutineContextProvider
import com.telvinor.android.core.BaseViewModel
import com.telvinor.android.core.cart.GetOrderTotal
import com.telvinor.android.core.cart.IsMinimumOrderValueReached
import com.telvinor.android.core.checkout.form.deliveryaddress.usecases.IsValidCity
import com.telvinor.android.core.checkout.form.deliveryaddress.usecases.IsValidPostcode
import com.telvinor.android.core.checkout.form.deliveryaddress.usecases.IsValidStreetNameAndHouseNumber
import com.telvinor.android.core.checkout.form.deliveryaddress.usecases.SaveDeliveryAddress
import com.telvinor.android.core.checkout.form.personaldetails.usecases.IsValidEmailAddress
import com.telvinor.android.core.checkout.form.personaldetails.usecases.IsValidFullName
import com.telvinor.android.core.checkout.form.personaldetails.usecases.IsValidPhoneNumber
import com.telvinor.android.core.checkout.form.personaldetails.usecases.SavePersonalDetails
import com.telvinor.android.core.checkout.form.usecase.GetCheckoutFormDescription
import com.telvinor.android.core.checkout.form.usecase.PrefillCheckoutPage
import com.telvinor.android.core.checkout.ordertime.GetAvailableTimesForOrder
import com.telvinor.android.core.checkout.ordertime.GetSelectedOrderTime
import com.telvinor.android.core.checkout.ordertime.GetUnavailableProductsForBasket
import com.telvinor.android.core.checkout.ordertime.SetSelectedOrderTime
import com.telvinor.android.core.checkout.overview.IsRestaurantOpen
import com.telvinor.android.core.checkout.overview.UpdateSelectedLocationOnCheckout
import com.telvinor.android.core.payment.GetSelectedPaymentMethod
import com.telvinor.android.core.placeorder.usecase.PlaceOrder
import com.telvinor.android.core.takeawaypay.usecase.GetTakeawayPayReference
import com.telvinor.android.core.time.GetServerTime
import com.telvinor.android.domain.placeorder.OrderPlacementError
import com.telvinor.android.optimizely.usecase.IsSodexoChainedEnabled
import com.telvinor.android.repositories.checkout.formmode.model.CheckoutFormMode
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.repositories.menu.MenuRepository
import com.telvinor.android.repositories.restaurant.RestaurantRepository
import com.telvinor.android.usecase.ClearNewsletterOptInCache
import com.telvinor.android.usecase.GetBasket
import com.telvinor.android.usecase.GetOrderFlow
import com.telvinor.android.usecase.GetOrderMode
import com.telvinor.android.usecase.GetRecurringPaymentsStatus
import com.telvinor.android.usecase.SetOrderMode
import com.telvinor.android.usecase.checkout.IsValidPaymentMethod
import com.telvinor.android.util.Result
import com.telvinor.android.util.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The checkout overview's view model, shared by the activity's checkout screens: places the order
 * and tells the screen what came of it.
 */
class CheckoutOverviewViewModel @Inject constructor(
    configRepository: ConfigRepository,
    menuRepository: MenuRepository,
    restaurantRepository: RestaurantRepository,
    getServerTime: GetServerTime,
    getAvailableTimes: GetAvailableTimesForOrder,
    getUnavailableProductsForBasket: GetUnavailableProductsForBasket,
    private val getSelectedOrderTime: GetSelectedOrderTime,
    setSelectedOrderTime: SetSelectedOrderTime,
    isRestaurantOpen: IsRestaurantOpen,
    isValidFullName: IsValidFullName,
    isValidEmailAddress: IsValidEmailAddress,
    isValidPhoneNumber: IsValidPhoneNumber,
    isValidStreetAndHouseNumber: IsValidStreetNameAndHouseNumber,
    isValidPostcode: IsValidPostcode,
    isValidCity: IsValidCity,
    isValidPaymentMethod: IsValidPaymentMethod,
    savePersonalDetails: SavePersonalDetails,
    saveDeliveryAddress: SaveDeliveryAddress,
    getCheckoutFormDescription: GetCheckoutFormDescription,
    updateSelectedLocation: UpdateSelectedLocationOnCheckout,
    getOrderMode: GetOrderMode,
    getOrderFlow: GetOrderFlow,
    setOrderMode: SetOrderMode,
    private val prefillPage: PrefillCheckoutPage,
    getBasket: GetBasket,
    isMinimumOrderValueReached: IsMinimumOrderValueReached,
    getOrderTotal: GetOrderTotal,
    getSelectedPaymentMethod: GetSelectedPaymentMethod,
    getTakeawayPayReference: GetTakeawayPayReference,
    getRecurringPaymentStatus: GetRecurringPaymentsStatus,
    private val placeOrder: PlaceOrder,
    isSodexoChainedEnabled: IsSodexoChainedEnabled,
    clearNewsletterOptInCache: ClearNewsletterOptInCache,
    private val orderPlacementErrorUiMapper: OrderPlacementErrorUiMapper,
    orderDetailsUiMapper: OrderDetailsUiMapper,
    private val validationErrorUiMapper: ValidationErrorUiMapper,
    orderTimeUiMapper: OrderTimeUiMapper,
    checkoutFormUiMapper: CheckoutFormUiMapper,
    private val paymentStatusUiMapper: PaymentStatusUiMapper,
    analyticsDeliveryTypeMapper: AnalyticsDeliveryTypeMapper,
    analyticsFormErrorTypeMapper: AnalyticsFormErrorTypeMapper,
    analyticsCardErrorMapper: AnalyticsCheckoutCardErrorMessageMapper,
    analyticsPaymentMethodMapper: AnalyticsPaymentMethodMapper,
    analyticsTakeawayPayReferenceMapper: AnalyticsTakeawayPayReferenceNumberMapper,
    dispatchers: CoroutineContextProvider
) : BaseViewModel(configRepository, dispatchers) {

    // lateinit: placeOrder reads it inside the coroutine, so setRestaurantId must come first or
    // the read throws UninitializedPropertyAccessException.
    private lateinit var restaurantId: String

    /** The placed order's payment status: the screen goes on to the payment or the order, once. */
    val paymentStatus: LiveData<PaymentStatusUiModel> = SingleLiveEvent()

    /** Why the order was not placed, as the screen shows it. */
    val orderPlacementError: LiveData<OrderPlacementErrorUiModel> = MutableLiveData()

    /** The texts of the form fields that failed their checks. */
    val fieldErrors: LiveData<List<String>> = MutableLiveData()

    /** The saved payment method whose password the order needs before it can be placed (opens its screen once). */
    val recurringPaymentAuthenticationRequired: LiveData<Int> = SingleLiveEvent()

    // May be called again; the later id replaces the earlier one for placements started
    // afterwards.
    fun setRestaurantId(restaurantId: String) {
        this.restaurantId = restaurantId
    }

    /**
     * Places the order, with the saved method's [password] when the password screen gave one. The
     * page is prefilled with the user's details first (kept once prefilled).
     */
    fun placeOrder(password: String? = null) {
        // Results leave the coroutine by postValue, which LiveData accepts from any thread and
        // delivers to observers on the main thread.
        launch {
            // The prefill runs on every call before placing; isFullForm is false only when its
            // success value is SUMMARIZED, so any other result counts as a full form.
            val isFullForm = prefillPage.execute(PrefillCheckoutPage.Parameters(restaurantId)).successValue() != CheckoutFormMode.SUMMARIZED
            // The order time is read at placement, so a time changed between two taps is the one
            // sent.
            val parameters = PlaceOrder.Parameters(
                restaurantId = restaurantId,
                recurringPaymentPassword = password,
                pickupDeliveryTime = getSelectedOrderTime(restaurantId),
            )
            // Success maps the result to a payment status; an error hands its cause on, cast to
            // OrderPlacementError, or null when the cause is of another type.
            when (val result = placeOrder.execute(parameters)) {
                is Result.Success -> paymentStatus.mutable().postValue(paymentStatusUiMapper.map(result.value))
                is Result.Error -> onOrderPlacementFailed(result.cause as? OrderPlacementError, isFullForm)
            }
        }
    }

    private fun onOrderPlacementFailed(error: OrderPlacementError?, isFullForm: Boolean) {
        // A password request is the only failure that posts no error: it goes to
        // recurringPaymentAuthenticationRequired alone and leaves the field texts and the error as
        // they were.
        if (error is OrderPlacementError.RecurringPaymentAuthenticationRequired) {
            recurringPaymentAuthenticationRequired.mutable().postValue(error.paymentMethodId)
            return
        }
        // Posted before the error, because the screen reads fieldErrors' current value when the
        // error arrives. Only a form validation error yields texts: each failed validation is
        // mapped and those mapping to null are dropped, so three failed fields with one mapping to
        // null give two texts. Every other failure posts an empty list, so texts from an earlier
        // attempt do not linger.
        fieldErrors.mutable().postValue(
            (error as? OrderPlacementError.Validation.Form)?.failedValidations?.mapNotNull { validationErrorUiMapper.map(it) }.orEmpty()
        )
        // A null error, from a cause of another type, goes to the mapper as it is, along with the
        // country, the language and whether the form was full.
        orderPlacementError.mutable().postValue(orderPlacementErrorUiMapper.map(error, country, language, isFullForm))
    }
}
