/*
 * Models each way placing an order can end without success as one sealed tree of Throwable cases,
 * grouped into form and time validation, voucher, payment and PayU branches, plus standalone
 * cases. Data classes carry the values a handler needs to explain or resolve a case, while objects
 * are data-free singletons. Because every branch is sealed, a `when` over these types can be
 * checked for exhaustiveness by the compiler.
 */
package com.telvinor.android.domain.placeorder

import com.telvinor.android.domain.checkoutform.validation.CheckoutFormValidation
import com.telvinor.android.domain.ordertime.UnavailableProduct
import java.math.BigDecimal

/**
 * Extending Throwable lets a case be thrown or carried as a failure value, but every subclass is
 * built with no cause.
 */
sealed class OrderPlacementError : Throwable() {

    sealed class Validation : OrderPlacementError() {
        /**
         * A Set holds the failed checks, so a duplicate validation collapses to one entry.
         */
        data class Form(val failedValidations: Set<CheckoutFormValidation>) : Validation()
        data class OrderTime(val unavailableProducts: Set<UnavailableProduct>) : Validation()
        data class MinimumOrderValue(val restaurantName: String, val minimumOrderValue: BigDecimal) : Validation()
        object OrderTimeNotSelected : Validation()
    }

    data class GooglePayDataRequired(
        val countryInternalCode: String,
        val countryIsoCode: String,
        val totalPrice: BigDecimal,
        val currencyCode: String,
        val platformName: String
    ) : OrderPlacementError()

    /**
     * Both change fields default to null, so a case built without them reports only the new
     * postcode and whether delivery is still possible.
     */
    data class PostcodeChangeConfirmationRequired(
        val restaurantName: String,
        val newPostcode: String,
        val isDeliveryPossible: Boolean,
        val deliveryCostChange: DeliveryCostChange? = null,
        val minimumOrderValueChange: MinimumOrderValueChange? = null
    ) : OrderPlacementError() {
        data class DeliveryCostChange(
            val oldDeliveryCost: BigDecimal,
            val newDeliveryCost: BigDecimal
        )

        data class MinimumOrderValueChange(
            val oldMinimumOrderValue: BigDecimal,
            val newMinimumOrderValue: BigDecimal
        )
    }

    sealed class Voucher : OrderPlacementError() {
        /**
         * Dates and amounts in voucher cases are kept as Strings, unparsed.
         */
        data class Expired(val date: String) : Voucher()
        data class MinimumNotReached(val minimumAmount: String) : Voucher()
        object NoneRemaining : Voucher()
        object InsufficientCredit : Voucher()
        data class RequiredProductMissing(val productName: String) : Voucher()
        data class WrongRestaurant(val restaurantName: String) : Voucher()
        data class NotStarted(val startDate: String) : Voucher()
        object AlreadyUsed : Voucher()
        object NewCustomersOnly : Voucher()
        /**
         * Overriding Throwable's message with a non-null String property means the message here is
         * always set, as in the other Unknown and InternalError cases.
         */
        data class Unknown(val code: Int, override val message: String) : Voucher()
    }

    sealed class Payment : OrderPlacementError() {
        object InvalidIdealBankSelected : Payment()
        /**
         * Payment cases, unlike PayU ones, name the payment method by its Int id.
         */
        data class InsufficientFunds(val paymentMethodId: Int) : Payment()
        data class CallCenterClosed(
            val paymentMethodId: Int,
            val start: String,
            val end: String
        ) : Payment()

        data class InternalError(
            val code: Int,
            override val message: String
        ) : Payment()
    }

    sealed class PayU : OrderPlacementError() {
        data class CallCenterClosed(val start: String, val end: String) : PayU()
        object Network : PayU()
        object Unavailable : PayU()
        object NotAccepted : PayU()
    }

    data class RecurringPaymentAuthenticationRequired(val paymentMethodId: Int) : OrderPlacementError()
    /**
     * Object cases hold no data and exist once, so matching with `is` or equality both work.
     */
    object TakeawayPay : OrderPlacementError()

    object RestaurantClosed : OrderPlacementError()
    object ProductNotAvailable : OrderPlacementError()

    data class Unknown(val code: Int, override val message: String) : OrderPlacementError()
}
