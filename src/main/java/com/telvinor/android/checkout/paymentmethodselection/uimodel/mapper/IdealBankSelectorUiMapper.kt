/*
 * Builds the bank picker from the bank list, keeping each bank as its option's value, with the
 * title and button texts taken from TextProvider.
 */
package com.telvinor.android.checkout.paymentmethodselection.uimodel.mapper

import com.telvinor.android.checkout.paymentmethodselection.uimodel.ListSelectorUiModel
import com.telvinor.android.common.TextProvider
import com.telvinor.android.domain.paymentmethod.IdealBank
import javax.inject.Inject

/**
 * The chosen index is the first bank whose name equals selectedBankName ignoring case, so "bank a"
 * matches "Bank A". A null name, an empty list or no match gives -1.
 */
class IdealBankSelectorUiMapper @Inject constructor() {

    /** The bank picker, with the bank of that name chosen. */
    fun mapToUiModel(idealBanks: List<IdealBank>, selectedBankName: String?): ListSelectorUiModel<IdealBank> =
        ListSelectorUiModel(
            title = TextProvider.get("checkout2", "pay_with", "ideal_select_your_bank"),
            options = idealBanks.map { ListSelectorUiModel.Option(text = it.name, domainModel = it) },
            selectedIndex = idealBanks.indexOfFirst { it.name.equals(selectedBankName, ignoreCase = true) },
            positiveButtonText = TextProvider.get("takeaway", "dialog", "select_dialog"),
            negativeButtonText = TextProvider.get("takeaway", "dialog", "cancel_dialog")
        )
}
