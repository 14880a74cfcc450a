/*
 * Builds the assistant request parameters from the data-layer ones, carrying over only the order
 * number. The language and the country are passed to the service as separate arguments.
 */
package com.telvinor.android.bff.assistant.mapper

import com.telvinor.android.bff.assistant.datasource.parameters.AssistantApiParameters
import com.telvinor.android.data.assistant.datasource.parameters.AssistantDataParameters
import javax.inject.Inject

class AssistantDataParametersApiMapper @Inject constructor() {

    fun mapToApi(params: AssistantDataParameters): AssistantApiParameters =
        AssistantApiParameters(orderNumber = params.orderNumber)
}
