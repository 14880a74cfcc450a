/*
 * Maps an optional ETA range: null stays null, and otherwise the minimum and maximum minutes are
 * copied as they are.
 */
package com.telvinor.android.data.search.mapper

import com.telvinor.android.data.search.model.EtaDataModel
import com.telvinor.android.domain.search.models.EtaDomainModel
import javax.inject.Inject

class EtaDataMapper @Inject constructor() {

    fun mapToDomain(eta: EtaDataModel?): EtaDomainModel? = eta?.let { EtaDomainModel(it.minMinutes, it.maxMinutes) }
}
