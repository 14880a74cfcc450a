/*
 * Requests a restaurant's impressum on every call, with no caching, and maps the raw answer to
 * ImpressumDomainModel.
 */
package com.telvinor.android.repositories.impressum

import com.telvinor.android.domain.impressum.model.ImpressumDomainModel
import com.telvinor.android.repositories.service.RequestResponse
import javax.inject.Inject

class ImpressumRepository @Inject constructor(
    private val remoteDataSource: ImpressumRemoteDataSource
) {

    suspend fun get(params: ImpressumRequestParameters): RequestResponse<ImpressumDomainModel> {
        val response = remoteDataSource.request(params)
        val impressum = response.successBody?.let {
            ImpressumDomainModel(it.restaurantName, it.companyName, it.address, it.registrationNumber)
        }
        // Keeps the status, error and emergency message. A response with no success body yields a
        // null impressum with the same status.
        return RequestResponse(response.statusCode, impressum, response.requestError, emergencyMessage = response.emergencyMessage)
    }
}
