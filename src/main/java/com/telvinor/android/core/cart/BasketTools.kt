/*
 * Prices a basket in two stages that share no state. subtotalParts sums the products for the order
 * mode, subtracts product and then order discounts, and adds the bag fee and the delivery cost.
 * totalParts takes that rounded subtotal and applies the voucher, the allowance and the
 * transaction cost, in that order. calculateAll runs the stages in sequence and copies every part
 * into one BasketDetailsDomainModel. Sums stay unrounded inside a stage, and each reported part is
 * rounded to two decimals on the way out.
 */
package com.telvinor.android.core.cart

import com.telvinor.android.deprecateddata.Basket
import com.telvinor.android.deprecateddata.Product
import com.telvinor.android.domain.basket.BasketDetailsDomainModel
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.domain.paymentmethod.CreditVoucher
import com.telvinor.android.domain.paymentmethod.DiscountVoucher
import com.telvinor.android.domain.paymentmethod.Payment
import com.telvinor.android.domain.paymentmethod.TransactionCost
import com.telvinor.android.domain.paymentmethod.Voucher
import com.telvinor.android.repositories.menu.model.discounts.DiscountAbstract
import com.telvinor.android.repositories.menu.model.discounts.NthDiscount
import com.telvinor.android.repositories.menu.model.discounts.OrderDiscount
import com.telvinor.android.repositories.menu.model.products.PlasticBag
import com.telvinor.android.repositories.restaurant.model.DeliveryDetails
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The basket sums. The subtotal is the products less their discounts, plus the bag fee and, for
 * delivery, the delivery cost of the range the discounted products fall in (an empty basket costs
 * nothing). The total takes the voucher and then the allowance off the subtotal and adds the
 * payment method's transaction cost on what is left.
 */
object BasketTools {

    fun calculateOrderSubtotal(
        basket: Basket,
        orderMode: OrderMode,
        deliveryDetails: DeliveryDetails?,
        discounts: List<DiscountAbstract>,
        plasticBag: PlasticBag?
    ): BigDecimal = subtotalParts(basket, orderMode, deliveryDetails, discounts, plasticBag).subtotal

    fun calculateOrderTotal(orderSubtotal: BigDecimal, basket: Basket, payment: Payment): BigDecimal =
        totalParts(orderSubtotal, basket, payment).total

    fun calculateAll(
        products: Basket,
        orderMode: OrderMode,
        deliveryDetails: DeliveryDetails?,
        discounts: List<DiscountAbstract>,
        plasticBagFee: PlasticBag?,
        paymentItem: Payment
    ): BasketDetailsDomainModel {
        // The subtotal passed on is already rounded, so the voucher percentage and the transaction
        // cost are worked out on the two-decimal amount.
        val parts = subtotalParts(products, orderMode, deliveryDetails, discounts, plasticBagFee)
        val totals = totalParts(parts.subtotal, products, paymentItem)
        // voucherReductionAmount is null only when there is no voucher, and it is zero when the
        // voucher's minimum or required product is not met. deliveryCostAmount is null outside
        // delivery, on an empty basket or without delivery details.
        return BasketDetailsDomainModel(
            productsTotal = parts.productsTotal,
            discountAmount = parts.discount,
            plasticBagAmount = parts.plasticBag,
            deliveryCostAmount = parts.deliveryCost?.let { BasketDetailsDomainModel.Amount(it) },
            isMinimumOrderValueReached = isMinimumOrderValueReached(deliveryDetails, products, orderMode, discounts),
            subtotal = parts.subtotal,
            voucherReductionAmount = paymentItem.voucher?.let { BasketDetailsDomainModel.Amount(totals.voucher) },
            allowanceAmount = totals.allowance,
            transactionCostAmount = totals.transactionCost,
            total = totals.total
        )
    }

    /**
     * Delivery needs the products that count towards the minimum (less their discounts) to reach
     * the area's minimum order; other modes have no minimum.
     */
    fun isMinimumOrderValueReached(
        deliveryDetails: DeliveryDetails?,
        basket: Basket,
        orderMode: OrderMode,
        discounts: List<DiscountAbstract>
    ): Boolean {
        if (orderMode != OrderMode.DELIVERY) return true
        // For delivery without known details, the minimum counts as not reached.
        val minimum = deliveryDetails?.minimumOrder ?: return false
        // Products whose size is excluded from the minimum are dropped and the rest are copied
        // into a new Basket.
        val counted = basket.filterTo(Basket()) { !it.selectedSize.excludedFromMinimum }
        // Discounts are recomputed on the counted products alone, so an Nth discount counts
        // positions only among them. The comparison is unrounded and inclusive: counted products
        // worth 15.00 with no discount reach a 15.00 minimum, and 14.99 does not.
        return sum(counted, orderMode).subtract(discountTotal(counted, orderMode, discounts)) >= minimum
    }

    private class SubtotalParts(
        val productsTotal: BigDecimal,
        val discount: BigDecimal,
        val plasticBag: BigDecimal,
        val deliveryCost: BigDecimal?,
        val subtotal: BigDecimal
    )

    private class TotalParts(val voucher: BigDecimal, val allowance: BigDecimal, val transactionCost: BigDecimal?, val total: BigDecimal)

    private fun subtotalParts(
        basket: Basket,
        orderMode: OrderMode,
        deliveryDetails: DeliveryDetails?,
        discounts: List<DiscountAbstract>,
        plasticBag: PlasticBag?
    ): SubtotalParts {
        val productsTotal = sum(basket, orderMode)
        val discount = discountTotal(basket, orderMode, discounts)
        val discounted = productsTotal.subtract(discount)
        /**
         * There is no bag fee on an empty basket or when the bag's order mode does not cover the
         * current one. Delivery uses the delivery price and any other mode uses the pickup price.
         */
        val bag = plasticBag?.takeIf { basket.isNotEmpty() && it.orderMode.appliesTo(orderMode) }
            ?.let { if (orderMode == OrderMode.DELIVERY) it.deliveryPrice else it.pickupPrice } ?: BigDecimal.ZERO
        /**
         * The delivery range is chosen by the products after discounts, without the bag fee. An
         * empty basket or missing deliveryDetails leaves the cost null, which counts as zero in
         * the subtotal.
         */
        val deliveryCost = if (orderMode == OrderMode.DELIVERY && basket.isNotEmpty()) {
            deliveryDetails?.deliveryCost(discounted)
        } else null
        val subtotal = discounted.add(bag).add(deliveryCost ?: BigDecimal.ZERO)
        return SubtotalParts(money(productsTotal), money(discount), money(bag), deliveryCost?.let(::money), money(subtotal))
    }

    private fun totalParts(subtotal: BigDecimal, basket: Basket, payment: Payment): TotalParts {
        val voucher = payment.voucher?.let { voucherReduction(it, subtotal, basket) } ?: BigDecimal.ZERO
        val afterVoucher = subtotal.subtract(voucher)
        // The allowance is capped at what is left after the voucher, so it never pushes due below
        // zero. Subtotal 20.00, voucher 5.00 and allowance 30.00 give allowance 15.00 and due
        // 0.00.
        val allowance = payment.allowance?.amount?.min(afterVoucher) ?: BigDecimal.ZERO
        val due = afterVoucher.subtract(allowance)
        // There is no transaction cost when nothing is due. A percentage is taken of the due
        // amount, so due 20.00 at 2.5 gives 0.5, rounded to 0.50. A fixed amount is added whole.
        val transactionCost = payment.paymentMethod?.transactionCost?.takeIf { due.signum() > 0 }?.let {
            when (it) {
                is TransactionCost.Percentage -> due.multiply(it.percentage).movePointLeft(2)
                is TransactionCost.Amount -> it.amount
            }
        }?.let(::money)
        return TotalParts(money(voucher), money(allowance), transactionCost, money(due.add(transactionCost ?: BigDecimal.ZERO)))
    }

    /** Nothing below the voucher's minimum or without its required product; never more than due. */
    private fun voucherReduction(voucher: Voucher, subtotal: BigDecimal, basket: Basket): BigDecimal {
        if (voucher.minimumAmount?.let { subtotal < it } == true) return BigDecimal.ZERO
        if (voucher.requiredProductId?.let { id -> basket.none { it.selectedSize.sizeid == id } } == true) return BigDecimal.ZERO
        val reduction = when (voucher) {
            is CreditVoucher -> voucher.currentCredit
            is DiscountVoucher -> if (voucher.discountPercentage > 0) {
                subtotal.multiply(BigDecimal(voucher.discountPercentage)).movePointLeft(2)
            } else voucher.discountAmount
        }
        // The reduction is capped at the subtotal, so a 50.00 credit on a 30.00 subtotal takes off
        // only 30.00.
        return reduction.min(subtotal)
    }

    private fun sum(products: List<Product>, orderMode: OrderMode): BigDecimal =
        products.fold(BigDecimal.ZERO) { sum, product -> sum.add(product.getPrice(orderMode)) }

    /**
     * Product discounts are summed first and order discounts after them. Each order discount is
     * taken on the same amount after product discounts, not one after another. A product matched
     * by several discounts gets every reduction.
     */
    private fun discountTotal(products: List<Product>, orderMode: OrderMode, discounts: List<DiscountAbstract>): BigDecimal {
        var total = BigDecimal.ZERO
        discounts.filter { it !is OrderDiscount }.forEach { discount ->
            val sizeIds = discount.sizeIds2D.flatten()
            // Matching products are numbered from one in basket order. An NthDiscount with nth 2
            // and isRepeat hits positions 2, 4, 6 and so on; without isRepeat it hits only
            // position 2. Other discounts hit every matching product.
            products.filter { it.selectedSize.sizeid in sizeIds }.forEachIndexed { index, product ->
                val applies = discount !is NthDiscount ||
                    (index + 1 == discount.nth || (discount.isRepeat && (index + 1) % discount.nth == 0))
                if (applies) {
                    // With isAdditionIncluded the product's full price for the mode is reduced;
                    // otherwise only the selected size's price is.
                    val price = if (discount.isAdditionIncluded) product.getPrice(orderMode) else product.selectedSize.getPrice(orderMode)
                    total = total.add(discount.reduction(price))
                }
            }
        }
        val afterProductDiscounts = sum(products, orderMode).subtract(total)
        discounts.filterIsInstance<OrderDiscount>().filter { afterProductDiscounts >= it.minAmount }.forEach {
            total = total.add(it.reduction(afterProductDiscounts))
        }
        return total
    }

    /**
     * Rounds half up to cents, so 0.125 becomes 0.13.
     */
    private fun money(value: BigDecimal): BigDecimal = value.setScale(2, RoundingMode.HALF_UP)
}
