/*
 * Converts an optional time estimate by copying its minimum and maximum minutes. A null estimate
 * gives null.
 */
package com.telvinor.android.bff.search.mapper

import com.telvinor.android.bff.search.model.EtaApiModel
import com.telvinor.android.data.search.model.EtaDataModel
import javax.inject.Inject

class EtaApiMapper @Inject constructor() {

    fun mapToData(eta: EtaApiModel?): EtaDataModel? =
        eta?.let { EtaDataModel(minMinutes = it.minMinutes, maxMinutes = it.maxMinutes) }
}
