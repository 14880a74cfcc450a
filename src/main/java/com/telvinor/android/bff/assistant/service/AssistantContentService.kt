/*
 * Declares the Retrofit endpoint that posts assistant parameters to fetch contact reasons.
 */
package com.telvinor.android.bff.assistant.service

import com.telvinor.android.bff.assistant.datasource.parameters.AssistantApiParameters
import com.telvinor.android.bff.assistant.model.AssistantApiModel
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AssistantContentService {
    /**
     * Suspends until the POST completes; the language and country go as headers and the parameters
     * as the request body.
     */
    @POST("contact-reasons")
    suspend fun post(
        @Header("Accept-Language") languageIso: String,
        @Header("X-Country-Code") countryCode: String,
        @Body params: AssistantApiParameters
    ): AssistantApiModel
}
