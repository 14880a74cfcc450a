package com.telvinor.android.domain.paymentmethod

import java.math.BigDecimal

/**
 * A payment method a restaurant takes, with its transaction costs.
 */
class PaymentMethod {
    var id: String? = null
    var fixedCosts: BigDecimal = BigDecimal.ZERO
    var percentageCosts: BigDecimal = BigDecimal.ZERO
}
