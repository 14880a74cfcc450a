/*
 * Voucher operations keyed by restaurant id: in VoucherRepositoryImpl, adding goes through a
 * remote check, while get, remove and clear act on the stored selection.
 */
package com.telvinor.android.repositories.voucher.repository

import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.voucher.datasource.VoucherParameters
import com.telvinor.android.repositories.voucher.parser.VoucherData

interface VoucherRepository {
    suspend fun getVoucher(restaurantId: String): VoucherData?
    suspend fun addVoucher(params: VoucherParameters): RequestResponse<VoucherData>
    suspend fun removeVoucher(restaurantId: String): VoucherData?
    suspend fun clearVouchers()
}
