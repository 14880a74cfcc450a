/*
 * Fetches an order's assistant contact reasons from the app API and converts them to the
 * data-layer model. The language and the country go to the service as separate arguments. The
 * order number goes as a mapped parameters object. The service's answer then passes through the
 * assistant API mapper.
 */
package com.telvinor.android.bff.assistant.datasource

import com.telvinor.android.bff.assistant.mapper.AssistantApiMapper
import com.telvinor.android.bff.assistant.mapper.AssistantDataParametersApiMapper
import com.telvinor.android.bff.assistant.service.AssistantContentService
import com.telvinor.android.data.assistant.datasource.AssistantRemoteDataSource
import com.telvinor.android.data.assistant.datasource.parameters.AssistantDataParameters
import com.telvinor.android.data.assistant.model.AssistantDataModel
import javax.inject.Inject

class AssistantRemoteDataSourceImpl @Inject constructor(
    private val assistantContentService: AssistantContentService,
    private val assistantApiMapper: AssistantApiMapper,
    private val assistantDataParametersApiMapper: AssistantDataParametersApiMapper
) : AssistantRemoteDataSource {

    /**
     * Nothing is caught here, so an exception from the service call or from the mapping reaches
     * the caller.
     */
    override suspend fun getContactReasons(params: AssistantDataParameters): AssistantDataModel =
        assistantApiMapper.mapToData(
            assistantContentService.post(
                params.languageIso,
                params.countryCode,
                assistantDataParametersApiMapper.mapToApi(params)
            )
        )
}
