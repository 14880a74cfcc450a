/*
 * Fetches a user's allowance and saved addresses from the web service and returns them as
 * RequestResponse values. Allowances are cached in a concurrent map keyed by the full parameter
 * set (user, token and country); addresses are fetched on every call.
 */
package com.telvinor.android.repositories.userinfo

import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.domain.paymentmethod.TakeawayPayAllowance
import com.telvinor.android.repositories.allowance.result.AllowanceRepository
import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.userinfo.models.UserAddress
import com.telvinor.android.repositories.userinfo.datasources.UserAddressesRemoteDataSource
import com.telvinor.android.repositories.userinfo.datasources.UserInfoParameters
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

interface UserInfoRepository {
    /**
     * Defaults to the ALWAYS policy, so callers that pass none get the cached allowance whenever
     * one exists.
     */
    suspend fun getAllowance(
        parameters: UserInfoParameters,
        policy: CachePolicy = CachePolicy(CachePolicy.Type.ALWAYS)
    ): RequestResponse<TakeawayPayAllowance>

    suspend fun getAddresses(parameters: UserInfoParameters): RequestResponse<List<UserAddress>>
}

/** The user's allowance, kept per user once fetched (ALWAYS), or fetched again (any other policy). */
@Singleton
class UserInfoRepositoryImpl @Inject constructor(
    private val allowanceRepository: AllowanceRepository,
    private val addressesDataSource: UserAddressesRemoteDataSource
) : UserInfoRepository {
    private val allowances = ConcurrentHashMap<UserInfoParameters, TakeawayPayAllowance>()

    override suspend fun getAllowance(parameters: UserInfoParameters, policy: CachePolicy): RequestResponse<TakeawayPayAllowance> {
        // With ALWAYS and a cached value, the call returns at once with status 304 and no error,
        // without a network request. Any other policy skips this line and reaches the service.
        if (policy.type == CachePolicy.Type.ALWAYS) allowances[parameters]?.let { return RequestResponse(304, it) }
        val response = allowanceRepository.request(parameters)
        // Only a successful body is mapped and cached. A failed call leaves any earlier cached
        // allowance untouched and returns a null body with the service's status, error and
        // emergency message.
        val allowance = response.successBody?.let { TakeawayPayAllowance(it.id, it.amount, it.companyName, it.available) }
        allowance?.let { allowances[parameters] = it }
        return RequestResponse(response.statusCode, allowance, response.requestError, emergencyMessage = response.emergencyMessage)
    }

    override suspend fun getAddresses(parameters: UserInfoParameters): RequestResponse<List<UserAddress>> {
        val response = addressesDataSource.request(parameters)
        return RequestResponse(response.statusCode, response.successBody?.addresses, response.requestError)
    }
}
