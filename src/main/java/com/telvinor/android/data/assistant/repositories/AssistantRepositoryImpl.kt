/*
 * Serves contact reasons by packing the three keys into AssistantDataParameters, fetching from the
 * remote data source and mapping the result to the domain model.
 */
package com.telvinor.android.data.assistant.repositories

import com.telvinor.android.data.assistant.datasource.AssistantRemoteDataSource
import com.telvinor.android.data.assistant.datasource.parameters.AssistantDataParameters
import com.telvinor.android.data.assistant.mapper.AssistantDataMapper
import com.telvinor.android.domain.support.assistant.model.AssistantDomainModel
import com.telvinor.android.domain.support.assistant.repositories.AssistantRepository
import javax.inject.Inject

class AssistantRepositoryImpl @Inject constructor(
    private val assistantRemoteDataSource: AssistantRemoteDataSource,
    private val assistantDataMapper: AssistantDataMapper
) : AssistantRepository {

    /**
     * The arguments go positionally into the parameters, so their order must stay language,
     * country, order number. Any failure of the remote call is not caught here.
     */
    override suspend fun getContactReasons(
        languageIso: String,
        countryCode: String,
        orderNumber: String
    ): AssistantDomainModel = assistantDataMapper.mapToDomain(
        assistantRemoteDataSource.getContactReasons(AssistantDataParameters(languageIso, countryCode, orderNumber))
    )
}
