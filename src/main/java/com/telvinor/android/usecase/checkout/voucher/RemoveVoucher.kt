/*
 * Removes the voucher for a restaurant id through VoucherRepository and reports Completed; an
 * exception from removeVoucher is not turned into an Error here.
 */
package com.telvinor.android.usecase.checkout.voucher

import com.telvinor.android.base.CompletableUseCase
import com.telvinor.android.repositories.voucher.repository.VoucherRepository
import com.telvinor.android.util.CompletableResult
import javax.inject.Inject

class RemoveVoucher @Inject constructor(
    private val voucherRepository: VoucherRepository
) : CompletableUseCase<RemoveVoucher.Parameters>() {

    data class Parameters(val restaurantId: String)

    override suspend fun execute(params: Parameters): CompletableResult {
        voucherRepository.removeVoucher(params.restaurantId)
        return CompletableResult.Completed
    }
}
