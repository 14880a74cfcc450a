/*
 * Binds the generic key-value memory store to voucher selections: keys are
 * SelectedVoucherParameters wrapping a restaurant id, and values are VoucherData, with no added
 * behaviour.
 */
package com.telvinor.android.repositories.voucher.datasource

import com.telvinor.android.repositories.generic.KeyValueMemoryDataSource
import com.telvinor.android.repositories.voucher.parser.VoucherData
import com.telvinor.android.repositories.voucher.repository.VoucherRepositoryImpl

import javax.inject.Inject

class SelectedVoucherLocalKeyValueDataSource @Inject constructor(
) : KeyValueMemoryDataSource<VoucherRepositoryImpl.SelectedVoucherParameters, VoucherData>()
