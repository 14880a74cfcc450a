package com.telvinor.android.repositories.service.transforms

import java.math.BigDecimal

/**
 * Reads an amount that the services write as text ("2.50"); text that is no number reads null.
 */
class BigDecimalTransform {
    fun read(value: String): BigDecimal? = value.trim().toBigDecimalOrNull()
}
