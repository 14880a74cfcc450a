package com.telvinor.android.domain.checkoutform.validation

/**
 * The outcome of checking one field of the checkout form.
 */
interface CheckoutFormValidation {
    val type: Type

    enum class Type { OK, ERROR }
}

/** The outcome of checking a personal-details field. */
interface PersonalDetailsValidation : CheckoutFormValidation

/** The outcome of checking a delivery-address field. */
interface DeliveryAddressValidation : CheckoutFormValidation

fun List<CheckoutFormValidation>.isValid(): Boolean = all { it.type == CheckoutFormValidation.Type.OK }
