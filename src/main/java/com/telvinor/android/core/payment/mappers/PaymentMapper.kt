package com.telvinor.android.core.payment.mappers

import com.telvinor.android.core.cart.BasketTools
import com.telvinor.android.deprecateddata.Basket
import com.telvinor.android.domain.config.model.SelectedLocation
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.domain.paymentmethod.CashPaymentOption
import com.telvinor.android.domain.paymentmethod.CreditVoucher
import com.telvinor.android.domain.paymentmethod.DiscountVoucher
import com.telvinor.android.domain.paymentmethod.IdealBank
import com.telvinor.android.domain.paymentmethod.Payment
import com.telvinor.android.domain.paymentmethod.SelectedPaymentMethod
import com.telvinor.android.domain.paymentmethod.TakeawayPayAllowance
import com.telvinor.android.domain.paymentmethod.TransactionCost
import com.telvinor.android.domain.paymentmethod.Voucher
import com.telvinor.android.domain.paymentmethod.isOnlinePayment
import com.telvinor.android.repositories.menu.model.Menu
import com.telvinor.android.repositories.payment.PaymentMethodAbstract
import com.telvinor.android.repositories.restaurant.model.Restaurant

import java.math.BigDecimal
import java.util.Calendar

import javax.inject.Inject

class PaymentMapper @Inject constructor() {

    fun mapToPayment(
        basket: Basket,
        menu: Menu,
        restaurant: Restaurant,
        serverTime: Calendar,
        orderMode: OrderMode,
        selectedLocation: SelectedLocation,
        selectedPaymentMethodId: Int?,
        selectedIdealBank: IdealBank?,
        selectedCashComposition: CashPaymentOption?,
        selectedAllowance: TakeawayPayAllowance?,
        selectedVoucher: Voucher?
    ): Payment {
        val deliveryDetails = restaurant.getDeliveryDetails(selectedLocation)

        // The subtotal is tested with compareTo, so 0.00 and 0 both count as an empty basket.
        val basketTotalPrice = BasketTools.calculateOrderSubtotal(
            basket,
            orderMode,
            deliveryDetails,
            menu.getDiscounts(serverTime, orderMode),
            menu.plasticBag
        )
        // in case the basket is empty return empty payment
        if (basketTotalPrice.compareTo(BigDecimal.ZERO) == 0) {
            return Payment(null, null, null)
        }

        val orderAllowsOnlinePayment = restaurant.allowsOnlinePayment()

        // no payment method is needed if none is selected or the order is fully covered by voucher and/or allowance
        val noPaymentMethodNeeded =
            selectedPaymentMethodId == null || (
                orderAllowsOnlinePayment &&
                    isOrderCoveredByVoucherOrAllowance(
                        selectedVoucher,
                        selectedAllowance,
                        basketTotalPrice
                    )
                )
        // With no method id, the voucher and allowance pass through as given, even when online
        // payment is not allowed.
        if (noPaymentMethodNeeded) return Payment(null, selectedAllowance, selectedVoucher)

        val selectedPayment = when {
            // 1. if the order does not allow online payment
            // or no voucher or allowance is selected
            // the restaurant payment method with the selected id is used
            !orderAllowsOnlinePayment ||
                (selectedVoucher == null && selectedAllowance == null) -> {
                // This falls back to the restaurant's first method. It is null only if the
                // restaurant lists none, which leads to the throw below.
                restaurant.paymentMethods.values.firstOrNull { method ->
                    method.id == selectedPaymentMethodId
                } ?: restaurant.paymentMethods.values.firstOrNull() // fallback if currently selected payment method id not found
            }
            // 2. in case the order allows online payment and a voucher or allowance is selected
            else -> {
                // An offline id is discarded here, because a voucher or allowance needs an online
                // method.
                val selectedOnlinePaymentMethodsId =
                    selectedPaymentMethodId?.takeIf { isOnlinePayment(selectedPaymentMethodId) }
                val selectedRestaurantOnlinePayment =
                    selectedOnlinePaymentMethodsId?.let { onlinePaymentMethodId ->
                        restaurant.paymentMethods.values.firstOrNull { method ->
                            method.id == onlinePaymentMethodId
                        }
                    } // find in restaurant list
                selectedRestaurantOnlinePayment
                // if the selected payment method is not an online one or is not offered by the restaurant, the first online payment method is selected
                    ?: restaurant.paymentMethods.values.firstOrNull { method -> isOnlinePayment(method.id) }
            }
        }

        // This throws when the restaurant has no usable method, when the id is not in the table
        // below, or when cash has no composition.
        val paymentMethod = selectedPayment?.let {
            getSelectedPaymentMethodById(
                it.id,
                selectedIdealBank,
                selectedCashComposition,
                getTransactionCost(it)
            )
        } ?: throw IllegalStateException("could not find a payment method")

        // A voucher or allowance is dropped when the restaurant does not take online payment, even
        // if one was selected.
        val selectedAllowanceByMethod =
            if (!orderAllowsOnlinePayment) null else selectedAllowance
        val selectedVoucherByMethod =
            if (!orderAllowsOnlinePayment) null else selectedVoucher

        return Payment(paymentMethod, selectedAllowanceByMethod, selectedVoucherByMethod)
    }

    /**
     * Returns whether the order is covered by a selected voucher or an allowance. It should be used
     * only if the restaurant allows online payments
     *
     * @param voucher Selected voucher that may cover the order partially or entirely.
     * @param allowance Selected allowance.
     * @param amountDue Total amount of the order.
     * @return true if the order can be paid fully with selected voucher and/or the allowance.
     */
    private fun isOrderCoveredByVoucherOrAllowance(
        voucher: Voucher?,
        allowance: TakeawayPayAllowance?,
        amountDue: BigDecimal
    ): Boolean {
        // A missing allowance adds nothing to the cover.
        val allowanceAmount = allowance?.amount ?: BigDecimal.ZERO
        // A missing voucher or any other voucher type contributes zero.
        val voucherAmount: BigDecimal = when (voucher) {
            is CreditVoucher -> voucher.currentCredit
            is DiscountVoucher -> {
                if (voucher.discountPercentage > 0) {
                    // discountPercentage is a whole percent and takes precedence over
                    // discountAmount whenever it is above zero. For example, 15 becomes 0.15, and
                    // against 20.00 due it covers 3.0000.
                    val percent = BigDecimal.valueOf(voucher.discountPercentage.toLong()).movePointLeft(2)
                    percent.multiply(amountDue)
                } else voucher.discountAmount
            }
            else -> BigDecimal.ZERO
        }

        // compareTo ignores scale, so 3.0000 plus 17.00 covers 20.00. Equality counts as covered.
        return voucherAmount
            .add(allowanceAmount)
            .compareTo(amountDue) >= 0
    }

    /**
     * Get the selected payment method.
     *
     * @return Mapped [SelectedPaymentMethod].
     */
    private fun getSelectedPaymentMethodById(
        selectedPayment: Int?,
        selectedIdealBank: IdealBank?,
        selectedCashComposition: CashPaymentOption?,
        transactionCosts: TransactionCost?
    ) = when (selectedPayment) {
        null -> null
        // Cash without a selected composition maps to null, which makes mapToPayment throw.
        0 -> selectedCashComposition?.run { SelectedPaymentMethod.Cash(this) }
        3 -> SelectedPaymentMethod.Ideal(
            selectedIdealBank,
            transactionCosts
        )
        6 -> SelectedPaymentMethod.CreditCard(transactionCosts)
        4 -> SelectedPaymentMethod.CreditCardHome(
            transactionCosts
        )
        2 -> SelectedPaymentMethod.PinHome(transactionCosts)
        16 -> SelectedPaymentMethod.BanContact(transactionCosts)
        20 -> SelectedPaymentMethod.BanContactHome(
            transactionCosts
        )
        17 -> SelectedPaymentMethod.Cheque(transactionCosts)
        30 -> SelectedPaymentMethod.GooglePay(transactionCosts)
        15 -> SelectedPaymentMethod.Klarna(transactionCosts)
        9 -> SelectedPaymentMethod.MealVoucher(transactionCosts)
        18 -> SelectedPaymentMethod.PayPal(transactionCosts)
        31 -> SelectedPaymentMethod.PayU(transactionCosts)
        26 -> SelectedPaymentMethod.PostFinance(transactionCosts)
        36 -> SelectedPaymentMethod.Sodexo(transactionCosts)
        else -> null
    }

    private fun getTransactionCost(paymentMethod: PaymentMethodAbstract): TransactionCost? {
        return when {
            // The percentage is scaled by 100, so 0.025 becomes 2.500. It is checked first, so a
            // method with both a percentage and a fixed fee yields only the percentage. A zero or
            // negative fee gives no cost.
            paymentMethod.transactionPercentage
                .takeIf { percent -> percent > BigDecimal.ZERO } != null ->
                paymentMethod.transactionPercentage
                    .multiply(BigDecimal(100))
                    .let { scaledPercentage -> TransactionCost.Percentage(scaledPercentage) }
            paymentMethod.transactionFixed.takeIf { fixed -> fixed > BigDecimal.ZERO } != null -> {
                TransactionCost.Amount(paymentMethod.transactionFixed)
            }
            else -> null
        }
    }
}
