package com.telvinor.android.repositories.recurringpayment.model

import com.telvinor.android.repositories.shared.request.result.RequestResult

/**
 * The payment method ids (as strings) with saved details: usable at once, or only after the user
 * authenticates again.
 */
class RecurringPaymentData : RequestResult() {
    var availablePaymentMethodIds: MutableList<String> = mutableListOf()
    var authenticationRequiredPaymentMethodIds: MutableList<String> = mutableListOf()
}
