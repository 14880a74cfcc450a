package com.telvinor.android.repositories.generic

import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.repositories.service.IRequestParameters
import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.service.WsRequestDataSource

/**
 * This is a generic repository that provides information from two sources: remote and local data
 * source a. Remote data source is a network data source e.g. API b. Local data source is a key
 * value pair c. This class pick the first source based on the cache policy provided.
 */

abstract class CachingRepository<ParameterType : IRequestParameters, ResponseType>(
    private val cacheRemoteDataSource: WsRequestDataSource<ParameterType, ResponseType>,
    private val cacheLocalDataSource: KeyValueDataSource<ParameterType, ResponseType>
) {

    suspend fun fetch(
        args: ParameterType,
        cachePolicy: CachePolicy
    ): RequestResponse<out ResponseType>? {
        return when (cachePolicy.type) {
            CachePolicy.Type.NEVER -> cacheRemoteDataSource.request(args)
            // A cached value is returned with a 304 status. Only on a cache miss does the network
            // get called, and its result is stored.
            CachePolicy.Type.ALWAYS -> {
                val response = cacheLocalDataSource.get(args)
                response?.generateResponse() ?: fetchAndCache(args)
            }

            // The entry is read and then removed, so a cached value is served only once. On a
            // miss, the remote result is not stored.
            CachePolicy.Type.CLEAR -> {
                val response = cacheLocalDataSource.get(args)
                cacheLocalDataSource.remove(args)
                response?.generateResponse() ?: cacheRemoteDataSource.request(args)
            }

            // This always calls the network and overwrites any cached value with a successful
            // result.
            CachePolicy.Type.REFRESH -> fetchAndCache(args)
            else -> cacheRemoteDataSource.request(args)
        }
    }

    private suspend fun fetchAndCache(args: ParameterType): RequestResponse<out ResponseType> {
        val result = cacheRemoteDataSource.request(args)
        // Only success bodies are cached. A failed request leaves the previous entry untouched.
        result.successBody?.let {
            cacheLocalDataSource.set(args, it)
        }
        return result
    }

    /**
     * The 304 status, as in HTTP Not Modified, marks a response served from the local cache.
     */
    private fun ResponseType.generateResponse(
        statusCode: Int = 304
    ) = RequestResponse(statusCode = statusCode, successBody = this)
}
