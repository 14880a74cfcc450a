package com.telvinor.android.repositories.payment

import java.math.BigDecimal

/** A payment method as a restaurant offers it: [transactionPercentage] is a fraction (0.025). */
open class PaymentMethodAbstract(
    val id: Int,
    val transactionFixed: BigDecimal,
    val transactionPercentage: BigDecimal
)
