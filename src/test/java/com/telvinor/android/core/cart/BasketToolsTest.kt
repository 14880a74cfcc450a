/*
 * Exercises BasketTools on the plain JVM: subtotals after product, nth and order discounts, with
 * the delivery cost taken from the cost range that the discounted amount falls in. It also covers
 * the minimum-order check and the total after voucher, allowance and transaction cost. Every case
 * shares one delivery area with a 20.00 minimum and two cost ranges: 2.50 from zero and free from
 * 30.00. The calls are static and get everything as arguments, so no state is carried between
 * tests.
 */
package com.telvinor.android.core.cart

import com.telvinor.android.deprecateddata.Basket
import com.telvinor.android.deprecateddata.Product
import com.telvinor.android.deprecateddata.ProductSize
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.domain.paymentmethod.DiscountVoucher
import com.telvinor.android.domain.paymentmethod.Payment
import com.telvinor.android.domain.paymentmethod.SelectedPaymentMethod
import com.telvinor.android.domain.paymentmethod.TakeawayPayAllowance
import com.telvinor.android.domain.paymentmethod.TransactionCost
import com.telvinor.android.repositories.menu.model.discounts.DiscountAbstract
import com.telvinor.android.repositories.menu.model.discounts.NthDiscount
import com.telvinor.android.repositories.menu.model.discounts.OrderDiscount
import com.telvinor.android.repositories.menu.model.discounts.ProductDiscount
import com.telvinor.android.repositories.restaurant.model.DeliveryCostRange
import com.telvinor.android.repositories.restaurant.model.DeliveryDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.math.BigDecimal

class BasketToolsTest {

    /**
     * Delivery and pickup prices are set the same, so a change of mode only changes the delivery
     * cost.
     */
    private fun product(sizeId: String, price: String, excluded: Boolean = false) = Product().apply {
        selectedSize = ProductSize().apply {
            sizeid = sizeId
            deliveryPrice = BigDecimal(price)
            pickupPrice = BigDecimal(price)
            excludedFromMinimum = excluded
        }
    }

    /**
     * The minimum order is 20.00. Delivery costs 2.50 from 0.00 and nothing from 30.00 on.
     */
    private val area = DeliveryDetails(
        BigDecimal("20.00"),
        listOf(DeliveryCostRange(BigDecimal.ZERO, BigDecimal("2.50")), DeliveryCostRange(BigDecimal("30.00"), BigDecimal.ZERO)),
        "1234"
    )
    /**
     * A 10 % discount on size p1 for delivery orders.
     */
    private val tenPercentOnPizza = ProductDiscount(
        "pizza", null, DiscountAbstract.CalculationType.PERCENTAGE, BigDecimal("10"), false, listOf(listOf("p1")), -1, OrderMode.DELIVERY
    )

    @Test
    fun `subtotal takes discounts off and adds the delivery cost of the discounted amount's range`() {
        // 10.00 + 10.00 + 12.00 is 32.00, and 10 % of the two p1 items is 2.00.
        val basket = Basket().apply { add(product("p1", "10.00")); add(product("p1", "10.00")); add(product("p3", "12.00")) }
        // 32.00 less 2.00 discount is 30.00: free delivery.
        assertEquals(BigDecimal("30.00"), BasketTools.calculateOrderSubtotal(basket, OrderMode.DELIVERY, area, listOf(tenPercentOnPizza), null))
        // Removing the 12.00 item leaves 20.00, or 18.00 after the discount, plus 2.50 delivery.
        basket.removeAt(2)
        // 18.00 falls in the first range; pickup has no delivery cost and is priced the same here.
        assertEquals(BigDecimal("20.50"), BasketTools.calculateOrderSubtotal(basket, OrderMode.DELIVERY, area, listOf(tenPercentOnPizza), null))
        assertEquals(BigDecimal("18.00"), BasketTools.calculateOrderSubtotal(basket, OrderMode.PICKUP, area, listOf(tenPercentOnPizza), null))
        // An empty basket gives 0.00 with two decimals, with no delivery cost added even though
        // 0.00 lies in the first range.
        assertEquals(BigDecimal("0.00"), BasketTools.calculateOrderSubtotal(Basket(), OrderMode.DELIVERY, area, emptyList(), null))
        // 18.00 does not reach the 20.00 minimum.
        assertFalse(BasketTools.isMinimumOrderValueReached(area, basket, OrderMode.DELIVERY, listOf(tenPercentOnPizza)))
    }

    @Test
    fun `nth and order discounts`() {
        val basket = Basket().apply { repeat(4) { add(product("p1", "10.00")) } }
        // Half price on every second p1, so four items give two halved items and 10.00 off.
        val secondHalfPrice = NthDiscount(
            "2nd half", null, DiscountAbstract.CalculationType.PERCENTAGE, BigDecimal("50"), false, listOf(listOf("p1")), -1,
            OrderMode.DELIVERY, 2, true
        )
        // 5.00 off once the amount reaches 30.00, for delivery and pickup alike.
        val fiveOffAbove30 = OrderDiscount("order", null, DiscountAbstract.CalculationType.AMOUNT, BigDecimal("5"), -1, OrderMode.DELIVERY_AND_PICKUP, BigDecimal("30"))
        // 40.00 less 2 x 5.00 is 30.00, which reaches the order discount: 25.00, then 2.50 delivery.
        assertEquals(BigDecimal("27.50"), BasketTools.calculateOrderSubtotal(basket, OrderMode.DELIVERY, area, listOf(secondHalfPrice, fiveOffAbove30), null))
    }

    @Test
    fun `total takes the voucher and the allowance off and adds the transaction cost on what is left`() {
        val basket = Basket().apply { add(product("p1", "20.00")) }
        // With 10 as its value, this voucher takes 2.25 off the 22.50 subtotal.
        val voucher = DiscountVoucher("V", "v", null, null, 10, BigDecimal.ZERO)
        val allowance = TakeawayPayAllowance("a", BigDecimal("5.00"), null, true)
        val card = SelectedPaymentMethod.CreditCard(TransactionCost.Percentage(BigDecimal("2.5")))
        // The subtotal is 20.00 plus 2.50 delivery.
        val details = BasketTools.calculateAll(basket, OrderMode.DELIVERY, area, emptyList(), null, Payment(card, allowance, voucher))
        // 22.50 subtotal, 2.25 voucher, 5.00 allowance, 2.5 % of 15.25 is 0.38.
        assertEquals(BigDecimal("22.50"), details.subtotal)
        assertEquals(BigDecimal("2.25"), details.voucherReductionAmount?.amount)
        // 22.50 less 2.25 and 5.00 leaves 15.25, and 2.5 % of that is 0.38125, rounded to 0.38.
        assertEquals(BigDecimal("0.38"), details.transactionCostAmount)
        // 15.25 plus 0.38 gives 15.63.
        assertEquals(BigDecimal("15.63"), details.total)
        // A voucher below its minimum gives nothing.
        val minimum = voucher.copy(minimumAmount = BigDecimal("25.00"))
        // With no payment method and no allowance, and the voucher below its 25.00 minimum, the
        // total equals the subtotal.
        assertEquals(BigDecimal("22.50"), BasketTools.calculateOrderTotal(details.subtotal, basket, Payment(null, null, minimum)))
    }
}
