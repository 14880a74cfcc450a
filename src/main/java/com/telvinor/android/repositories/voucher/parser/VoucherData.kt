package com.telvinor.android.repositories.voucher.parser

import com.telvinor.android.repositories.shared.request.result.RequestResult
import java.math.BigDecimal

/**
 * A voucher as the voucher check answers it. [type] is "credit" (a balance of [currentCredit]) or
 * "discount" ([discountPercentage] percent when above 0, else [discountAmount]).
 */
class VoucherData : RequestResult() {
    var code: String = ""
    var name: String = ""
    var type: String = ""
    var currentCredit: BigDecimal = BigDecimal.ZERO
    var discountPercentage: Int = 0
    var discountAmount: BigDecimal = BigDecimal.ZERO
    var minimumAmount: BigDecimal? = null
    var requiredProductId: String? = null
}
