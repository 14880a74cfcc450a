/*
 * Geocodes an address text through the geocoding endpoint under the configured backend base URL.
 * It returns the parsed answer, or an error, inside a RequestResponse.
 */
package com.telvinor.android.repositories.googleplaces

import com.google.gson.Gson
import com.telvinor.android.commonkotlin.configuration.TakeawayConfiguration
import com.telvinor.android.repositories.googleplaces.model.GeocodeParams
import com.telvinor.android.repositories.googleplaces.model.GoogleGeocodeResult
import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.service.requests.RequestErrorParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import javax.inject.Inject

/** Google's geocoding of an address text into places with coordinates. */
class GeocodeRepository @Inject constructor(private val configuration: TakeawayConfiguration) {

    /**
     * Runs on the IO dispatcher because execute blocks the thread until the answer arrives.
     */
    suspend fun get(params: GeocodeParams): RequestResponse<GoogleGeocodeResult> = withContext(Dispatchers.IO) {
        // The URL builder encodes the address, key and language as query parameters.
        val url = (configuration.backendBaseUrl + "maps/api/geocode/json").toHttpUrl().newBuilder()
            .addQueryParameter("address", params.address)
            .addQueryParameter("key", params.key)
            .addQueryParameter("language", params.language)
            .build()
        try {
            // use closes the response once the body is read. The body is parsed whatever the
            // status code is.
            httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                RequestResponse(response.code, Gson().fromJson(response.body?.string(), GoogleGeocodeResult::class.java))
            }
        } catch (throwable: Throwable) {
            // Failures in the call or in parsing become status -1 with the parsed error.
            RequestResponse(-1, requestError = RequestErrorParser.parse(throwable))
        }
    }

    private companion object {
        /**
         * One client is shared by every instance, so its connection pool is reused.
         */
        val httpClient = OkHttpClient()
    }
}
