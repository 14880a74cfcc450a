/*
 * Contract for loading an order's assistant contact reasons, keyed by language, country and order
 * number.
 */
package com.telvinor.android.data.assistant.datasource

import com.telvinor.android.data.assistant.datasource.parameters.AssistantDataParameters
import com.telvinor.android.data.assistant.model.AssistantDataModel

interface AssistantRemoteDataSource {

    suspend fun getContactReasons(params: AssistantDataParameters): AssistantDataModel
}
