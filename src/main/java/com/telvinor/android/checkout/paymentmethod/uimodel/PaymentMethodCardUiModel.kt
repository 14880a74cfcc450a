/*
 * Carries the display values for one payment method card; the nullable strings hold optional cost,
 * error and stored-details texts.
 */
package com.telvinor.android.checkout.paymentmethod.uimodel

data class PaymentMethodCardUiModel(
        val cardTitle: String,
        val iconResource: Int,
        val paymentMethodName: String,
        val paymentCosts: String?,
        val showChangeButton: Boolean,
        val errorMessage: String?,
        val useStoredDetails: String?,
        val useStoredDetailsSelected: Boolean
)
