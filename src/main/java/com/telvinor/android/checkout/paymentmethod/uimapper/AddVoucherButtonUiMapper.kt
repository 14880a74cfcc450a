/*
 * Supplies the add-voucher button text only while no voucher is applied; once a voucher is
 * present, mapToUiModel returns null, so no button model is produced.
 */
package com.telvinor.android.checkout.paymentmethod.uimapper

import com.telvinor.android.checkout.paymentmethod.uimodel.AddVoucherButtonUiModel
import com.telvinor.android.common.TextProvider
import com.telvinor.android.domain.paymentmethod.Voucher
import javax.inject.Inject

internal class AddVoucherButtonUiMapper @Inject constructor() {

    fun mapToUiModel(voucher: Voucher?): AddVoucherButtonUiModel? {
        return if (voucher == null) {
            AddVoucherButtonUiModel(
                text = TextProvider.get(area = "checkout2", key = "checkout_overview", subArea = "add_a_voucher"),
            )
        } else {
            null
        }
    }
}
