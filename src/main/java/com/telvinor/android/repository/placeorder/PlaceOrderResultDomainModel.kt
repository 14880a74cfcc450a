package com.telvinor.android.repository.placeorder

import com.telvinor.android.domain.placeorder.PaymentStatusDomainModel

/**
 * What the backend answers to a placed order.
 */
data class PlaceOrderResultDomainModel(
    val orderNumber: String,
    val orderInformation: String,
    val foodTrackerUrl: String,
    val foodTrackerShareUrl: String,
    val clientId: String,
    val adjustClientId: String,
    val paymentStatus: PaymentStatusDomainModel
)
