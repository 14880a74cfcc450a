/*
 * Combines the remote voucher check with a per-restaurant key-value store of selected vouchers.
 * addVoucher is the only method that writes: a checked voucher is stored under its restaurant id,
 * and the other methods read, remove or clear those entries.
 */
package com.telvinor.android.repositories.voucher.repository

import com.telvinor.android.repositories.generic.KeyValueDataSource
import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.service.WsRequestDataSource
import com.telvinor.android.repositories.voucher.datasource.VoucherParameters
import com.telvinor.android.repositories.voucher.parser.VoucherData

import javax.inject.Inject

class VoucherRepositoryImpl @Inject constructor(
    private val checkVoucherDataSource: WsRequestDataSource<VoucherParameters, VoucherData>,
    private val selectedVoucherDataSource: KeyValueDataSource<SelectedVoucherParameters, VoucherData>
) : VoucherRepository {

    override suspend fun addVoucher(params: VoucherParameters): RequestResponse<VoucherData> {
        val response = checkVoucherDataSource.request(params)
        // Only a parsed VoucherData is stored. A failed or -1 response leaves any existing entry
        // for the restaurant untouched, and the response is returned either way.
        response.successBody?.let {
            selectedVoucherDataSource.set(SelectedVoucherParameters(params.restaurantId), it)
        }
        return response
    }

    override suspend fun getVoucher(restaurantId: String): VoucherData? {
        return selectedVoucherDataSource.get(SelectedVoucherParameters(restaurantId))
    }

    override suspend fun removeVoucher(restaurantId: String): VoucherData? {
         return selectedVoucherDataSource.remove(SelectedVoucherParameters(restaurantId))
    }

    override suspend fun clearVouchers() {
        selectedVoucherDataSource.clear()
    }

    /**
     * A data class, so that keys built fresh on each call compare equal by restaurantId and match
     * the stored entry.
     */
    data class SelectedVoucherParameters(
        val restaurantId: String
    )
}
