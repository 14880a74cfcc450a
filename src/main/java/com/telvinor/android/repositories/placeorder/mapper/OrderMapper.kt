/*
 * Converts a place-order response data model into a domain result, or fails with
 * UnmappablePropertyException naming a missing required field. mapToDomain copies the required
 * fields and then asks getPaymentStatus to choose the payment status from the payment method id,
 * the recurring flag and the payment URL. No state is kept between calls.
 */
package com.telvinor.android.repositories.placeorder.mapper

import com.telvinor.android.domain.placeorder.PaymentStatusDomainModel
import com.telvinor.android.repositories.placeorder.data.OrderDataModel
import com.telvinor.android.repository.placeorder.GooglePayRequestDomainModel
import com.telvinor.android.repository.placeorder.PlaceOrderResultDomainModel

import javax.inject.Inject

/**
 * A mapper that maps [OrderDataModel] to [PlaceOrderResultDomainModel] accordingly.
 */
class OrderMapper @Inject constructor() {

    /**
     * Arguments are evaluated in order, so when several fields are null the exception names the
     * first one in this list; the payment status is worked out only after all six fields are
     * present.
     */
    @Throws(UnmappablePropertyException::class)
    fun mapToDomain(
        data: OrderDataModel,
        paymentMethodId: Int,
        googlePayRequestData: GooglePayRequestDomainModel?,
    ): PlaceOrderResultDomainModel {
        return PlaceOrderResultDomainModel(
            orderNumber = data.orderNumber ?: throw UnmappablePropertyException(
                PROPERTY_ORDER_NUMBER
            ),
            orderInformation = data.orderInformation ?: throw UnmappablePropertyException(
                PROPERTY_ORDER_INFORMATION
            ),
            foodTrackerUrl = data.foodTrackerUrl ?: throw UnmappablePropertyException(
                PROPERTY_FOODTRACKER_URL
            ),
            foodTrackerShareUrl = data.foodTrackerShareUrl ?: throw UnmappablePropertyException(
                PROPERTY_FOODTRACKER_SHARE_URL
            ),
            clientId = data.clientId ?: throw UnmappablePropertyException(
                PROPERTY_CLIENT_ID
            ),
            adjustClientId = data.adjustClientId ?: throw UnmappablePropertyException(
                PROPERTY_ADJUST_CLIENT_ID
            ),
            paymentStatus = getPaymentStatus(data, paymentMethodId, googlePayRequestData),
        )
    }

    @Throws(UnmappablePropertyException::class)
    private fun getPaymentStatus(
        data: OrderDataModel,
        paymentMethodId: Int,
        googlePayRequestData: GooglePayRequestDomainModel?,
    ): PaymentStatusDomainModel {
        // Only the exact string "1" counts as success; null or any other value takes the later
        // branches.
        val recurringPaymentSuccessful = data.recurringPaymentSuccessful == "1"

        // When called from mapToDomain this never throws, because orderNumber was already checked
        // there.
        val orderNumber = data.orderNumber ?: throw UnmappablePropertyException(
            PROPERTY_ORDER_NUMBER
        )
        // Method 30 is tested before the recurring flag, so a method 30 response with
        // recurringPaymentSuccessful "1" still yields GooglePayVerificationRequired.
        return if (paymentMethodId == 30) { // Google Pay
            val paymentId = data.invoiceKey
                ?: throw UnmappablePropertyException(PROPERTY_PAYMENT_ID)
            // This throws IllegalArgumentException rather than UnmappablePropertyException, and it
            // runs after the invoiceKey check, so a response missing both reports paymentId.
            requireNotNull(googlePayRequestData) { "GooglePayRequestData is required for GPay" }
            PaymentStatusDomainModel.GooglePayVerificationRequired(
                invoiceKey = paymentId,
                orderNumber = orderNumber,
                googlePayRequestData = googlePayRequestData,
            )
        } else if (recurringPaymentSuccessful) {
            // Example: method 6 with recurringPaymentSuccessful "1" gives PaymentCompleted with
            // isSuccessfulRecurringPayment true, whatever paymentUrl holds.
            PaymentStatusDomainModel.PaymentCompleted(
                paymentMethodId = paymentMethodId,
                isSuccessfulRecurringPayment = true,
                orderNumber = orderNumber,
            )
        } else {
            // The throw for a missing invoiceKey leaves the lambda and propagates; the elvis
            // branch runs only when paymentUrl is null. useExternalBrowser is true only for
            // externalPayment "1".
            data.paymentUrl?.let {
                PaymentStatusDomainModel.OnlinePaymentRequired(
                    paymentMethodId = paymentMethodId,
                    invoiceKey = data.invoiceKey ?: throw UnmappablePropertyException(
                        PROPERTY_PAYMENT_ID
                    ),
                    paymentUrl = it,
                    useExternalBrowser = data.externalPayment == "1",
                    orderNumber = orderNumber,
                )
            } ?: PaymentStatusDomainModel.PaymentCompleted( // when paymentUrl is null, complete outside the happy flow
                paymentMethodId = paymentMethodId,
                isSuccessfulRecurringPayment = false,
                orderNumber = orderNumber,
            )
        }
    }

    /**
     * These names are carried by UnmappablePropertyException to identify which response field was
     * absent.
     */
    companion object {

        const val PROPERTY_ORDER_NUMBER = "orderNumber"
        const val PROPERTY_ORDER_INFORMATION = "orderInformation"
        const val PROPERTY_FOODTRACKER_URL = "foodTrackerUrl"
        const val PROPERTY_FOODTRACKER_SHARE_URL = "foodTrackerShareUrl"
        const val PROPERTY_CLIENT_ID = "clientId"
        const val PROPERTY_ADJUST_CLIENT_ID = "adjustClientId"
        /**
         * Reported whenever invoiceKey is missing, even though the data field is named invoiceKey.
         */
        const val PROPERTY_PAYMENT_ID = "paymentId"

    }

    /**
     * In this class propertyName is always one of the companion constants, and it is also embedded
     * in the exception message.
     */
    class UnmappablePropertyException(
        val propertyName: String,
    ) : Exception("could not map property $propertyName")

}
