/*
 * Maps the fetched bank list to IdealBank values, keeping each bank's id and name in list order.
 */
package com.telvinor.android.core.payment.mappers

import com.telvinor.android.domain.paymentmethod.IdealBank
import com.telvinor.android.repositories.idealbanks.IdealBanksDataModel
import javax.inject.Inject

class IdealBanksMapper @Inject constructor() {

    fun mapToDomain(data: IdealBanksDataModel): List<IdealBank> = data.banks.map { IdealBank(it.id, it.name) }
}
