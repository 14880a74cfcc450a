package com.telvinor.android.domain.basket

import java.math.BigDecimal

/**
 * The sums of a basket: [productsTotal] before discounts, [subtotal] with discounts, bag fee and
 * delivery cost, [total] what is left to pay after voucher and allowance plus the transaction cost.
 */
data class BasketDetailsDomainModel(
    val productsTotal: BigDecimal,
    val discountAmount: BigDecimal,
    val plasticBagAmount: BigDecimal,
    val deliveryCostAmount: Amount?,
    val isMinimumOrderValueReached: Boolean,
    val subtotal: BigDecimal,
    val voucherReductionAmount: Amount?,
    val allowanceAmount: BigDecimal,
    val transactionCostAmount: BigDecimal?,
    val total: BigDecimal
) {
    data class Amount(val amount: BigDecimal?)
}
