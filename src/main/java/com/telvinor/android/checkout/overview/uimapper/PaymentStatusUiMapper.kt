/*
 * Copies each placed-order payment status into the matching screen case, field by field, in the
 * order the screen case's constructor takes them. The Google Pay case is the only one whose nested
 * data is rebuilt, as a parcelable GooglePayRequestUiModel made from its token and two check
 * flags.
 */
package com.telvinor.android.checkout.overview.uimapper

import com.telvinor.android.checkout.overview.uimodel.GooglePayRequestUiModel
import com.telvinor.android.checkout.overview.uimodel.PaymentStatusUiModel
import com.telvinor.android.domain.placeorder.PaymentStatusDomainModel
import javax.inject.Inject

/** Turns the payment status of a placed order into the one that the payment result screen takes. */
class PaymentStatusUiMapper @Inject constructor() {

    /**
     * The when has no else branch, so a new PaymentStatusDomainModel case will not compile here
     * until it gets its own screen case. Arguments are positional, so swapping two fields of the
     * same type would still compile.
     */
    fun map(paymentStatus: PaymentStatusDomainModel): PaymentStatusUiModel = when (paymentStatus) {
        is PaymentStatusDomainModel.OnlinePaymentRequired -> PaymentStatusUiModel.OnlinePaymentRequired(
            paymentStatus.paymentMethodId,
            paymentStatus.invoiceKey,
            paymentStatus.paymentUrl,
            paymentStatus.useExternalBrowser,
            paymentStatus.orderNumber,
        )
        is PaymentStatusDomainModel.GooglePayVerificationRequired -> PaymentStatusUiModel.GooglePayVerificationRequired(
            paymentStatus.invoiceKey,
            with(paymentStatus.googlePayRequestData) { GooglePayRequestUiModel(token, accountVerified, cardHolderAuthenticated) },
            paymentStatus.orderNumber,
        )
        is PaymentStatusDomainModel.PaymentCompleted -> PaymentStatusUiModel.PaymentCompleted(
            paymentStatus.paymentMethodId,
            paymentStatus.isSuccessfulRecurringPayment,
            paymentStatus.orderNumber,
        )
    }
}
