/*
 * Models the chosen payment method as a closed set of subclasses, each fixing its numeric id in
 * the base constructor. Cash alone fixes its transaction cost to null; the others pass theirs
 * through. A transaction cost is either a percentage or a fixed amount, and a cash payment is
 * either exact or has a composition total. The ids match the sets in PaymentMethods.kt:
 * CreditCardHome's 4, PinHome's 2 and BanContactHome's 20 count as offline and delivery-only. So
 * isPaymentMethodSupported(4, PICKUP) is false, while CreditCard's 6 counts as online.
 */
package com.telvinor.android.domain.paymentmethod

sealed class SelectedPaymentMethod(val id: Int, val transactionCost: TransactionCost?) {
    /**
     * Id 0 is in the offline set, and cash carries no transaction cost.
     */
    class Cash(val cashPayment: CashPaymentOption) : SelectedPaymentMethod(0, null)
    class Ideal(val bank: IdealBank?, transactionCost: TransactionCost?) : SelectedPaymentMethod(3, transactionCost)
    class CreditCard(transactionCost: TransactionCost?) : SelectedPaymentMethod(6, transactionCost)
    class CreditCardHome(transactionCost: TransactionCost?) : SelectedPaymentMethod(4, transactionCost)
    class PinHome(transactionCost: TransactionCost?) : SelectedPaymentMethod(2, transactionCost)
    class BanContact(transactionCost: TransactionCost?) : SelectedPaymentMethod(16, transactionCost)
    class BanContactHome(transactionCost: TransactionCost?) : SelectedPaymentMethod(20, transactionCost)
    class Cheque(transactionCost: TransactionCost?) : SelectedPaymentMethod(17, transactionCost)
    class GooglePay(transactionCost: TransactionCost?) : SelectedPaymentMethod(30, transactionCost)
    class Klarna(transactionCost: TransactionCost?) : SelectedPaymentMethod(15, transactionCost)
    class MealVoucher(transactionCost: TransactionCost?) : SelectedPaymentMethod(9, transactionCost)
    class PayPal(transactionCost: TransactionCost?) : SelectedPaymentMethod(18, transactionCost)
    class PayU(transactionCost: TransactionCost?) : SelectedPaymentMethod(31, transactionCost)
    class PostFinance(transactionCost: TransactionCost?) : SelectedPaymentMethod(26, transactionCost)
    class Sodexo(transactionCost: TransactionCost?) : SelectedPaymentMethod(36, transactionCost)
}

sealed class TransactionCost {
    /** [percentage] in percent, e.g. 2.5. */
    data class Percentage(val percentage: java.math.BigDecimal) : TransactionCost()
    data class Amount(val amount: java.math.BigDecimal) : TransactionCost()
}

sealed class CashPaymentOption {
    object ExactAmount : CashPaymentOption()
    data class Composition(val compositionTotal: java.math.BigDecimal) : CashPaymentOption()
}

data class IdealBank(val id: String, val name: String)

data class TakeawayPayAllowance(val id: String, val amount: java.math.BigDecimal, val companyName: String?, val available: Boolean) {
    /**
     * Returns the same flag as available, giving an is-prefixed accessor beside the property's
     * getAvailable().
     */
    fun isAvailable() = available
}
