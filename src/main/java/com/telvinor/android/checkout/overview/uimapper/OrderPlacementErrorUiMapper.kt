/*
 * Turns an order-placement failure from the domain layer into the UI model the checkout overview
 * shows: an inline validation state, a postcode-change dialog, a list of products unavailable at
 * the chosen time, or a titled Dialog. map dispatches on the error's type to one of three private
 * helpers. Each helper reads localized strings through getText by three-part key and fills the
 * $-tokens in them with values taken from the error. Country and language are used only to format
 * currency amounts for postcode changes, and isFullForm only to choose between the form and card
 * variants of validation failures. The class keeps no state between calls.
 */
package com.telvinor.android.checkout.overview.uimapper

import com.telvinor.android.asCurrencyString
import com.telvinor.android.checkout.overview.ProductNotAvailableForTimeUiModel
import com.telvinor.android.checkout.overview.uimodel.OrderPlacementErrorUiModel
import com.telvinor.android.checkout.overview.uimodel.OrderPlacementErrorUiModel.DeliveryAddressValidationFailedCard
import com.telvinor.android.checkout.overview.uimodel.OrderPlacementErrorUiModel.DeliveryAddressValidationFailedForm
import com.telvinor.android.checkout.overview.uimodel.OrderPlacementErrorUiModel.DeliveryCostIsChangedForNewPostcode
import com.telvinor.android.checkout.overview.uimodel.OrderPlacementErrorUiModel.DeliveryNotPossibleToNewPostcode
import com.telvinor.android.checkout.overview.uimodel.OrderPlacementErrorUiModel.Dialog
import com.telvinor.android.checkout.overview.uimodel.OrderPlacementErrorUiModel.MinimumOrderValueIsNotReachForNewPostcode
import com.telvinor.android.checkout.overview.uimodel.OrderPlacementErrorUiModel.MinimumOrderValueNotReached
import com.telvinor.android.checkout.overview.uimodel.OrderPlacementErrorUiModel.OrderTimeNotSelected
import com.telvinor.android.checkout.overview.uimodel.OrderPlacementErrorUiModel.OrderTimeValidationFailed
import com.telvinor.android.checkout.overview.uimodel.OrderPlacementErrorUiModel.PersonalDetailsValidationFailedCard
import com.telvinor.android.checkout.overview.uimodel.OrderPlacementErrorUiModel.PersonalDetailsValidationFailedForm
import com.telvinor.android.checkout.overview.uimodel.OrderPlacementErrorUiModel.RestaurantIsClosed
import com.telvinor.android.common.TextProvider.get as getText
import com.telvinor.android.common.tools.getPaymentMethodName
import com.telvinor.android.domain.checkoutform.validation.CheckoutFormValidation
import com.telvinor.android.domain.checkoutform.validation.DeliveryAddressValidation
import com.telvinor.android.domain.checkoutform.validation.PersonalDetailsValidation
import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.placeorder.OrderPlacementError
import javax.inject.Inject

/**
 * Has an empty injectable constructor, so every text it returns depends only on its arguments and
 * on what getText yields at the moment of the call.
 */
class OrderPlacementErrorUiMapper @Inject constructor() {

    /**
     * A null error reaches the else branch, so mapDialogTypeError receives null and returns the
     * generic error-title and error-message dialog. RestaurantClosed maps to a fixed object with
     * no text lookup at all.
     */
    fun map(
        error: OrderPlacementError?,
        country: Country,
        language: Language,
        isFullForm: Boolean
    ): OrderPlacementErrorUiModel {
        return when (error) {
            is OrderPlacementError.RestaurantClosed -> RestaurantIsClosed
            is OrderPlacementError.PostcodeChangeConfirmationRequired -> mapPostcodeChangedError(error, country, language)
            is OrderPlacementError.Validation -> mapValidationError(error, isFullForm)
            else -> mapDialogTypeError(error)
        }
    }

    private fun mapPostcodeChangedError(
        error: OrderPlacementError.PostcodeChangeConfirmationRequired,
        country: Country,
        language: Language
    ): OrderPlacementErrorUiModel {
        // Delivery impossibility is checked first. When isDeliveryPossible is false, any
        // minimum-order or delivery-cost change on the error is ignored.
        return if (!error.isDeliveryPossible) {
            // String.replace swaps every occurrence of the literal "$area" and "$restaurant"
            // tokens. The backslash only stops Kotlin from treating them as string templates, and
            // a text without a token comes back unchanged. newPostcode is also passed on as a raw
            // value next to the texts.
            DeliveryNotPossibleToNewPostcode(
                title = getText("checkout", "address", "delivery_area"),
                message = getText("checkout", "checkout", "postcode_not_within_error")
                    .replace("\$area", error.newPostcode)
                    .replace("\$restaurant", error.restaurantName),
                dismissText = getText("takeaway", "dialog", "cancel_dialog"),
                showAllRestaurantsText = getText("restaurants", "restaurant", "show_all"),
                newPostcode = error.newPostcode
            )
        } else {
            // Minimum order value is tested before delivery cost. When both changes are present,
            // only the minimum-order dialog is built and the delivery-cost change is not shown.
            when {
                error.minimumOrderValueChange != null -> {
                    // If newMinimumOrderValue is null, orEmpty yields an empty string. The message
                    // is still built, with the $minimum_order_price token replaced by nothing.
                    val newMinimumOrderPriceFormatted = error.minimumOrderValueChange?.newMinimumOrderValue?.asCurrencyString(country, language).orEmpty()
                    MinimumOrderValueIsNotReachForNewPostcode(
                        dialogTitle = getText("checkout", "checkout", "min_order_amount"),
                        dialogMessage = getText("checkout", "dialog", "mov_changed")
                            .replace("\$restaurant", error.restaurantName)
                            .replace("\$postcode", error.newPostcode)
                            .replace("\$minimum_order_price", newMinimumOrderPriceFormatted),
                        dialogDismissText = getText("takeaway", "dialog", "cancel_dialog"),
                        continueButtonText = getText("basket", "cta", "disabled")
                    )
                }
                error.deliveryCostChange != null -> {
                    // Both amounts use the same country and language formatting. For example, an
                    // old cost of 1.50 and a new cost of 2.50 put the formatted 1.50 in place of
                    // $current_price and 2.50 in place of $new_price. A null side becomes an empty
                    // string.
                    val currentDeliveryCostFormatted = error.deliveryCostChange?.oldDeliveryCost?.asCurrencyString(country, language).orEmpty()
                    val newDeliveryCostFormatted = error.deliveryCostChange?.newDeliveryCost?.asCurrencyString(country, language).orEmpty()
                    DeliveryCostIsChangedForNewPostcode(
                        dialogTitle = getText("checkout", "address", "delivery_area"),
                        dialogMessage = getText("checkout", "dialog", "delivery_cost_changed")
                            .replace("\$restaurant", error.restaurantName)
                            .replace("\$postcode", error.newPostcode)
                            .replace("\$current_price", currentDeliveryCostFormatted)
                            .replace("\$new_price", newDeliveryCostFormatted),
                        dialogDismissText = getText("takeaway", "dialog", "cancel_dialog"),
                        continueButtonText = getText("basket", "cta", "disabled")
                    )
                }
                else -> {
                    // Delivery is possible but neither value changed, so a generic error dialog is
                    // shown rather than a postcode-specific one.
                    Dialog(
                        title = getText("orders", "empty_state", "error_title"),
                        message = getText("takeaway", "general", "error_message")
                    )
                }
            }
        }
    }

    /**
     * fullForm only picks the Form or Card variant of an address or personal-details failure. The
     * order-time, minimum-order and time-not-selected cases ignore it.
     */
    private fun mapValidationError(error: OrderPlacementError.Validation, fullForm: Boolean): OrderPlacementErrorUiModel {
        // This when has no else, so it compiles only while it covers every Validation subtype, and
        // adding a subtype requires a branch here.
        return when (error) {
            is OrderPlacementError.Validation.Form -> {
                val failedValidationList = ArrayList<CheckoutFormValidation>()
                val failedDeliveryAddressValidationList = ArrayList<CheckoutFormValidation>()
                // Each failure is sorted by the interface it implements. Entries that are neither
                // PersonalDetailsValidation nor DeliveryAddressValidation are skipped, because
                // this when is a statement with no else.
                error.failedValidations.forEach {
                    when (it) {
                        is PersonalDetailsValidation -> failedValidationList.add(it)
                        is DeliveryAddressValidation -> failedDeliveryAddressValidationList.add(it)
                    }
                }
                when {
                    // Only the delivery-address list decides the result, so any address failure
                    // wins over personal-detail failures. With no address failure, the
                    // personal-details variant is returned even if nothing was collected for it.
                    // For example, one personal-details and one delivery-address failure with
                    // fullForm false give DeliveryAddressValidationFailedCard.
                    failedDeliveryAddressValidationList.isNotEmpty() -> if (fullForm) DeliveryAddressValidationFailedForm else DeliveryAddressValidationFailedCard
                    else -> if (fullForm) PersonalDetailsValidationFailedForm else PersonalDetailsValidationFailedCard
                }
            }
            is OrderPlacementError.Validation.OrderTime -> {
                OrderTimeValidationFailed(
                    products = error.unavailableProducts.map {
                        // Each unavailable product becomes one row in the same order, with its
                        // name and availableTime copied unchanged. An empty list gives a model
                        // with no rows.
                        ProductNotAvailableForTimeUiModel(
                            name = it.name,
                            openingTime = it.availableTime
                        )
                    }
                )
            }
            is OrderPlacementError.Validation.MinimumOrderValue -> MinimumOrderValueNotReached
            is OrderPlacementError.Validation.OrderTimeNotSelected -> OrderTimeNotSelected
        }
    }

    /**
     * Handles every error the other helpers do not, including null. Each branch builds a
     * title-to-message Pair that becomes the Dialog. Where an error carries its own message, as
     * InternalError and Unknown do, ifBlank turns an empty or whitespace-only message into null so
     * that the generic error text is used instead.
     */
    private fun mapDialogTypeError(error: OrderPlacementError?): Dialog {
        // All voucher branches share one title, from getPaymentMethodName on the same fixed id, so
        // they differ only in message key and placeholder. Call-center errors fill both $start and
        // $end from the error.
        val custom = when (error) {
            is OrderPlacementError.Voucher.AlreadyUsed ->
                getText(13.getPaymentMethodName()) to
                    getText("checkout", "voucher", "already_used")

            is OrderPlacementError.Voucher.Expired ->
                getText(13.getPaymentMethodName()) to
                    getText("checkout", "voucher", "expired")
                        .replace("\$expiration", error.date)

            is OrderPlacementError.Voucher.MinimumNotReached ->
                getText(13.getPaymentMethodName()) to
                    getText("checkout", "voucher", "minimum_error")
                        .replace("\$minimum", error.minimumAmount)

            is OrderPlacementError.Voucher.WrongRestaurant ->
                getText(13.getPaymentMethodName()) to
                    getText("checkout", "voucher", "restaurant_error")
                        .replace("\$restaurant", error.restaurantName)

            is OrderPlacementError.Voucher.NotStarted ->
                getText(13.getPaymentMethodName()) to
                    getText("checkout", "voucher", "not_started")
                        .replace("\$start", error.startDate)

            is OrderPlacementError.Voucher.InsufficientCredit ->
                getText(13.getPaymentMethodName()) to
                    getText("checkout", "voucher", "credit_zero")

            is OrderPlacementError.Voucher.NewCustomersOnly ->
                getText(13.getPaymentMethodName()) to
                    getText("checkout", "voucher", "newcustomer_error")

            is OrderPlacementError.Voucher.NoneRemaining ->
                getText(13.getPaymentMethodName()) to
                    getText("checkout", "voucher", "count_zero")

            is OrderPlacementError.Voucher.RequiredProductMissing ->
                getText(13.getPaymentMethodName()) to
                    getText("checkout", "voucher", "product_error")
                        .replace("\$product", error.productName)

            is OrderPlacementError.Voucher.Unknown ->
                getText(13.getPaymentMethodName()) to
                    getText("checkout", "voucher", "unknown_error")

            is OrderPlacementError.PayU.CallCenterClosed ->
                getText(31.getPaymentMethodName()) to
                    getText("checkout", "payment", "payu_callcenter_closed")
                        .replace("\$end", error.end)
                        .replace("\$start", error.start)

            is OrderPlacementError.PayU.Network ->
                getText(31.getPaymentMethodName()) to
                    getText("checkout", "payment", "payu_network_error")

            is OrderPlacementError.PayU.Unavailable ->
                getText(31.getPaymentMethodName()) to
                    getText("checkout", "payment", "payu_unavailable_error")

            is OrderPlacementError.PayU.NotAccepted ->
                getText(31.getPaymentMethodName()) to
                    getText("checkout", "payment", "payu_not_available")

            is OrderPlacementError.Payment.InvalidIdealBankSelected ->
                getText(3.getPaymentMethodName()) to
                    getText("checkout", "payment", "ideal_no_mobile_bank")

            is OrderPlacementError.Payment.InsufficientFunds ->
                getText(36.getPaymentMethodName()) to
                    getText("checkout", "payment", "sodexo_error_insufficient_balance")

            is OrderPlacementError.Payment.CallCenterClosed -> {
                // Only three ids get a method-specific title and message with $start and $end
                // filled in. Any other id uses the generic online-status title with the error's
                // own message. That message is replaced by the generic text only when it is null,
                // so a blank message is kept.
                when (error.paymentMethodId) {
                    30 ->
                        getText(30.getPaymentMethodName()) to
                            getText("checkout", "payment", "android_pay_callcenter_closed")
                                .replace("\$end", error.end)
                                .replace("\$start", error.start)

                    18 ->
                        getText(18.getPaymentMethodName()) to
                            getText("checkout", "payment", "paypal_callcenter_closed")
                                .replace("\$end", error.end)
                                .replace("\$start", error.start)

                    6 ->
                        getText(6.getPaymentMethodName()) to
                            getText("checkout", "payment", "creditcard_callcenter_closed")
                                .replace("\$end", error.end)
                                .replace("\$start", error.start)

                    else ->
                        getText("checkout", "payment", "online_status_three") to
                            (error.message ?: getText("takeaway", "general", "error_message"))
                }
            }

            is OrderPlacementError.Payment.InternalError ->
                getText("checkout", "payment", "online_status_three") to
                    (error.message.ifBlank { null } ?: getText("takeaway", "general", "error_message"))

            is OrderPlacementError.ProductNotAvailable ->
                getText("orders", "empty_state", "error_title") to getText("checkout", "checkout", "order_products_unavailable_error")

            is OrderPlacementError.TakeawayPay ->
                getText(34.getPaymentMethodName()) to getText("takeaway", "general", "error_message")

            is OrderPlacementError.Unknown ->
                getText("orders", "empty_state", "error_title") to (error.message.ifBlank { null } ?: getText("takeaway", "general", "error_message"))

            else ->
                getText("orders", "empty_state", "error_title") to getText("takeaway", "general", "error_message")
        }

        // first becomes the dialog title and second its message.
        return Dialog(custom.first, custom.second)
    }
}
