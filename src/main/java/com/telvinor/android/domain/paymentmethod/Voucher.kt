/*
 * A voucher is either credit, carrying its current credit, or a discount with a percentage and an
 * amount. Both kinds carry a code, a name, an optional minimum amount and an optional required
 * product id.
 */
package com.telvinor.android.domain.paymentmethod

import java.math.BigDecimal

sealed class Voucher {
    abstract val code: String
    abstract val name: String
    abstract val minimumAmount: BigDecimal?
    abstract val requiredProductId: String?
}

data class CreditVoucher(
    override val code: String,
    override val name: String,
    override val minimumAmount: BigDecimal?,
    override val requiredProductId: String?,
    val currentCredit: BigDecimal
) : Voucher()

data class DiscountVoucher(
    override val code: String,
    override val name: String,
    override val minimumAmount: BigDecimal?,
    override val requiredProductId: String?,
    val discountPercentage: Int,
    val discountAmount: BigDecimal
) : Voucher()
