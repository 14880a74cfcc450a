/*
 * Loads a restaurant's delivery terms for one delivery area. The remote data source fetches them
 * through a Retrofit service. The repository keeps the last good answer per restaurant-and-area
 * pair in a concurrent map, maps it to the domain model, and turns a failed call into an exception
 * instead of returning null.
 */
package com.telvinor.android.repository.deliveryarea

import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.domain.deliveryinfo.model.DeliveryAreaInfoDomainModel
import com.telvinor.android.repositories.deliveryarea.mapper.DeliveryAreaInfoMapper
import com.telvinor.android.repositories.deliveryarea.model.DeliveryAreaInfoDataModel
import com.telvinor.android.repositories.service.IRequestParameters
import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.service.WsRequestDataSource
import com.telvinor.android.repositories.service.api.ApiRequestManager
import com.telvinor.android.repositories.service.requestResult
import com.telvinor.android.repositories.shared.request.RequestHelper
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

data class DeliveryAreaRequestParameters(val restaurantId: String, val deliveryAreaId: String) : IRequestParameters

class DeliveryAreaRemoteDataSource @Inject constructor(
    private val requestHelper: RequestHelper
) : WsRequestDataSource<DeliveryAreaRequestParameters, DeliveryAreaInfoDataModel> {

    override suspend fun request(params: DeliveryAreaRequestParameters): RequestResponse<DeliveryAreaInfoDataModel> =
        requestResult(
            requestHelper.getRetrofitDeliveryArea(params.restaurantId, params.deliveryAreaId)
                .create(ApiRequestManager::class.java)
        )
}

/** A restaurant's delivery terms per area, kept once fetched (ALWAYS) or fetched again. */
@Singleton
class DeliveryAreaRepositoryImpl @Inject constructor(
    private val remoteDataSource: DeliveryAreaRemoteDataSource
) : DeliveryAreaRepository {
    private val deliveryInfos = ConcurrentHashMap<DeliveryAreaRequestParameters, DeliveryAreaInfoDataModel>()

    override suspend fun getDeliveryInfo(
        parameters: DeliveryAreaRequestParameters,
        cachePolicy: CachePolicy
    ): DeliveryAreaInfoDomainModel {
        // The cache is read only under the ALWAYS policy. With a cached entry and any other
        // policy, the service is called again and the fresh answer replaces the entry.
        val cached = deliveryInfos[parameters]?.takeIf { cachePolicy.type == CachePolicy.Type.ALWAYS }
        // A body counts only when there is no service error. Otherwise an IllegalStateException is
        // thrown carrying the error message, or the status code when there is no message, and the
        // cache keeps its previous entry.
        val data = cached ?: remoteDataSource.request(parameters).let { response ->
            response.successBody?.takeIf { response.requestError == null }
                ?: throw IllegalStateException("Error loading delivery info: ${response.requestError?.message ?: response.statusCode}")
        }
        // Stores fresh data so a later ALWAYS call skips the network; on a cache hit it writes the
        // same object back.
        deliveryInfos[parameters] = data
        return DeliveryAreaInfoMapper.mapToDomain(data)
    }
}
