/*
 * The two states a saved payment method can be in.
 */
package com.telvinor.android.repositories.recurringpayment.model

enum class RecurringPaymentStatus {
    AVAILABLE,
    AUTHENTICATION_REQUIRED
}
