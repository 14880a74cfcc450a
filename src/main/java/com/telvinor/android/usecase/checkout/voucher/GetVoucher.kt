/*
 * Returns the voucher already stored for a restaurant, mapped to the domain Voucher, or an error
 * when the repository holds none.
 */
package com.telvinor.android.usecase.checkout.voucher

import com.telvinor.android.base.ResultUseCase
import com.telvinor.android.domain.paymentmethod.Voucher
import com.telvinor.android.repositories.voucher.repository.VoucherRepository
import com.telvinor.android.util.Result

import javax.inject.Inject

class GetVoucher @Inject constructor(
    private val voucherRepository: VoucherRepository,
    private val voucherMapper: VoucherMapper
) : ResultUseCase<GetVoucher.Parameters, Voucher>() {

    override suspend fun execute(params: Parameters): Result<Voucher> {
        val result = voucherRepository.getVoucher(params.restaurantId)
        // A null result from the repository means no voucher has been added for this restaurant
        // yet.
        return result?.let { Result.Success(voucherMapper.mapToDomain(it)) }
            ?: Result.Error("no voucher added")
    }

    data class Parameters(val restaurantId: String)
}
