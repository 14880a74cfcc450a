/*
 * Maps parsed VoucherData to a domain Voucher, choosing the subtype by its type string.
 */
package com.telvinor.android.usecase.checkout.voucher

import com.telvinor.android.domain.paymentmethod.CreditVoucher
import com.telvinor.android.domain.paymentmethod.DiscountVoucher
import com.telvinor.android.domain.paymentmethod.Voucher
import com.telvinor.android.repositories.voucher.parser.VoucherData
import javax.inject.Inject

class VoucherMapper @Inject constructor() {

    /**
     * Only the exact type "credit" gives a CreditVoucher, which carries the current credit. Any
     * other value, including an unknown one, gives a DiscountVoucher with the percentage and
     * amount.
     */
    fun mapToDomain(data: VoucherData): Voucher = when (data.type) {
        "credit" -> CreditVoucher(data.code, data.name, data.minimumAmount, data.requiredProductId, data.currentCredit)
        else -> DiscountVoucher(
            data.code, data.name, data.minimumAmount, data.requiredProductId, data.discountPercentage, data.discountAmount
        )
    }
}
