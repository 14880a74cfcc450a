/*
 * Models a checkout payment outcome as one of three parcelable states: online payment pending,
 * Google Pay verification pending, or completed. Values that a state does not carry are fixed in
 * its body and left out of the parcel.
 */
package com.telvinor.android.checkout.overview.uimodel

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

sealed class PaymentStatusUiModel : Parcelable {

    abstract val paymentMethodId: Int
    abstract val invoiceKey: String?
    abstract val orderNumber: String

    @Parcelize
    data class OnlinePaymentRequired(
        override val paymentMethodId: Int,
        override val invoiceKey: String,
        val paymentUrl: String,
        val useExternalBrowser: Boolean,
        override val orderNumber: String,
    ) : PaymentStatusUiModel() {

        /**
         * Left out of the parcel and re-created as false on restore, since only PaymentCompleted
         * takes this flag from its constructor.
         */
        @IgnoredOnParcel
        override val isSuccessfulRecurringPayment: Boolean = false
    }

    @Parcelize
    data class GooglePayVerificationRequired(
        override val invoiceKey: String,
        val details: GooglePayRequestUiModel,
        override val orderNumber: String,
    ) : PaymentStatusUiModel() {

        /**
         * Fixed, not passed in, so this state always reports 30.
         */
        @IgnoredOnParcel
        override val paymentMethodId: Int = 30

        @IgnoredOnParcel
        override val isSuccessfulRecurringPayment: Boolean = false
    }

    @Parcelize
    data class PaymentCompleted(
        override val paymentMethodId: Int,
        override val isSuccessfulRecurringPayment: Boolean,
        override val orderNumber: String,
    ) : PaymentStatusUiModel() {

        /**
         * Always null here, which is why the base declares invoiceKey nullable.
         */
        @IgnoredOnParcel
        override val invoiceKey: String? = null
    }

    abstract val isSuccessfulRecurringPayment: Boolean
}
