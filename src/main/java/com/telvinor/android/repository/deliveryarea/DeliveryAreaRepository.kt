/*
 * Declares a suspending lookup that turns delivery area request parameters and a cache policy into
 * a delivery area domain model.
 */
package com.telvinor.android.repository.deliveryarea

import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.domain.deliveryinfo.model.DeliveryAreaInfoDomainModel

interface DeliveryAreaRepository {

    /**
     * Callers must run this from a coroutine, and the return type is non-null.
     */
    suspend fun getDeliveryInfo(
        parameters: DeliveryAreaRequestParameters,
        cachePolicy: CachePolicy
    ): DeliveryAreaInfoDomainModel
}
