package com.telvinor.android.domain.checkoutform.validation

/**
 * The outcome of checking one field of the checkout form.
 */
interface CheckoutFormValidation
