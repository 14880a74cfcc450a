/*
 * Holds a placed order's identifiers, tracking links, payment choice and optional delivery
 * address; orderId, deliveryAddress and date may be null, and date defaults to null.
 */
package com.telvinor.android.domain.placeorder

import com.telvinor.android.domain.checkoutform.deliveryaddress.DeliveryAddress
import java.util.Date

data class Order(
    val orderId: String?,
    val orderNumber: String,
    val orderInformation: String,
    val foodTrackerUrl: String,
    val foodTrackerShareUrl: String,
    val clientId: String,
    val adjustClientId: String,
    val restaurantId: String,
    val paymentMethodId: Int,
    val isRecurringPayment: Boolean,
    val deliveryAddress: DeliveryAddress?,
    val date: Date? = null
)
