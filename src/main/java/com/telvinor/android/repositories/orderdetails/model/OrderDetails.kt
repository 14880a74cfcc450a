/*
 * Models a placed order for the details screen, with its product lines, additions and tipping
 * state. isActiveOrder compares orderDate with the device clock: an order placed 23 hours ago is
 * active, and one placed 25 hours ago is not. tippingStatus and expired are read-only views
 * derived from stored fields.
 */
package com.telvinor.android.repositories.orderdetails.model

import com.telvinor.android.domain.checkoutform.deliveryaddress.DeliveryAddress
import com.telvinor.android.domain.ordermode.OrderMode
import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.TimeUnit

/** A placed order as the order details screen shows it. */
data class OrderDetails(
    val clientId: String,
    val orderNumber: String,
    val orderInformation: String,
    val restaurantId: String,
    val restaurantName: String,
    val restaurantLogoUrl: String?,
    val products: List<OrderDetailsProduct>,
    val deliveryNote: String,
    val deliveryAddress: DeliveryAddress?,
    val discount: BigDecimal,
    val takeawayPay: BigDecimal,
    val voucher: BigDecimal,
    val deliveryCost: BigDecimal,
    val orderTransactionCost: BigDecimal,
    val totalPrice: BigDecimal,
    val paymentMethodId: Int,
    val foodTrackerUrl: String,
    val foodTrackerShareUrl: String,
    val orderMode: OrderMode,
    val orderDetailsTippingStatusData: OrderDetailsTippingStatus,
    val tipDistributionPolicy: String?,
    val orderDate: Date
) {
    /**
     * Returns the same object as orderDetailsTippingStatusData.
     */
    val tippingStatus: OrderDetailsTippingStatus get() = orderDetailsTippingStatusData
}

/** An order counts as active for a day after it was placed. */
val OrderDetails.isActiveOrder: Boolean
    get() = System.currentTimeMillis() - orderDate.time < TimeUnit.DAYS.toMillis(1)

/**
 * The price is non-null; the remote data source substitutes zero when the answer has none.
 */
data class OrderDetailsProduct(
    val sizeId: String,
    val name: String?,
    val price: BigDecimal,
    val remark: String?,
    val additions: List<OrderDetailsProductAddition>
)

/**
 * id and title may be null; the price is zero when the answer had none.
 */
data class OrderDetailsProductAddition(val id: String?, val title: String?, val price: BigDecimal)

/** A tip can be given while [canTip]; otherwise tipping has [expired]. */
data class OrderDetailsTippingStatus(val tipAmount: BigDecimal, val canTip: Boolean) {
    // Always the negation of canTip; tipAmount plays no part.
    val expired: Boolean get() = !canTip
}
