/*
 * Turns OrderDetails into a ReceiptUiModel.Receipt. Every amount is formatted by asCurrencyString
 * for the given country and language, and the labels come from TextProvider.
 */
package com.telvinor.android.receipt.presentation

import com.telvinor.android.asCurrencyString
import com.telvinor.android.common.TextProvider
import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import com.telvinor.android.repositories.menu.model.products.PlasticBag
import com.telvinor.android.repositories.orderdetails.model.OrderDetails
import java.math.BigDecimal
import javax.inject.Inject

/**
 * One row per product (the same product counted once), the plastic bag under its own name, then
 * the costs that were charged and the amounts taken off, and the total.
 */
class ReceiptUiMapper @Inject constructor() {

    fun map(
        orderDetails: OrderDetails,
        plasticBag: PlasticBag?,
        country: Country,
        language: Language,
        onPlaceNewOrder: () -> Unit
    ): ReceiptUiModel {
        fun BigDecimal.price() = asCurrencyString(country, language)
        // groupBy { it } relies on product equality, so only equal products merge: two equal items
        // priced 2.50 become one "2 × Name" row at 5.00.
        val products = orderDetails.products.groupBy { it }.map { (product, same) ->
            val name = plasticBag?.takeIf { it.id == product.sizeId }?.name ?: product.name.orEmpty()
            ReceiptUiModel.Row("${same.size} × $name", (product.price * BigDecimal(same.size)).price())
        }
        // Discount, voucher and allowance are negated so they appear as negative amounts. Any
        // amount whose signum is zero is dropped, so a voucher of 0.00 gives no row even though it
        // is written with a scale.
        val costs = listOf(
            "delivery_costs" to orderDetails.deliveryCost,
            "transaction_costs" to orderDetails.orderTransactionCost,
            "discount" to orderDetails.discount.negate(),
            "voucher" to orderDetails.voucher.negate(),
            "allowance" to orderDetails.takeawayPay.negate()
        ).filter { it.second.signum() != 0 }
            .map { (key, amount) -> ReceiptUiModel.Row(TextProvider.get("order_details", "receipt", key), amount.price()) }
        return ReceiptUiModel.Receipt(
            restaurantId = orderDetails.restaurantId,
            rows = products + costs,
            totalText = TextProvider.get("order_details", "details", "total"),
            totalPrice = orderDetails.totalPrice.price(),
            onPlaceNewOrder = onPlaceNewOrder
        )
    }
}
