/*
 * Models the outcome of placing an order as one of three payment states, each exposing a payment
 * method id, an optional invoice key, the order number and a recurring-payment flag. A completed
 * payment never has an invoice key, while the two states that still need payment always carry one
 * and start with the recurring flag false.
 */
package com.telvinor.android.domain.placeorder

import com.telvinor.android.repository.placeorder.GooglePayRequestDomainModel

sealed class PaymentStatusDomainModel {
    abstract val paymentMethodId: Int
    abstract val invoiceKey: String?
    abstract val orderNumber: String
    abstract val isSuccessfulRecurringPayment: Boolean

    data class PaymentCompleted(
        override val paymentMethodId: Int,
        override val isSuccessfulRecurringPayment: Boolean,
        override val orderNumber: String
    ) : PaymentStatusDomainModel() {
        override val invoiceKey: String? = null
    }

    data class GooglePayVerificationRequired(
        override val invoiceKey: String,
        val googlePayRequestData: GooglePayRequestDomainModel,
        override val orderNumber: String
    ) : PaymentStatusDomainModel() {
        /**
         * Google Pay states take no method id parameter and always report GOOGLE_PAY_ID (30).
         */
        override val paymentMethodId = GOOGLE_PAY_ID
        override var isSuccessfulRecurringPayment = false
            private set
    }

    data class OnlinePaymentRequired(
        override val paymentMethodId: Int,
        override val invoiceKey: String,
        val paymentUrl: String,
        val useExternalBrowser: Boolean,
        override val orderNumber: String
    ) : PaymentStatusDomainModel() {
        /**
         * The setter is private, so outside code always reads false here.
         */
        override var isSuccessfulRecurringPayment = false
            private set
    }
}

private const val GOOGLE_PAY_ID = 30
