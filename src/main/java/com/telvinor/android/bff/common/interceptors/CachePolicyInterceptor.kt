/*
 * Turns a CachePolicy into one Cache-Control directive and adds it to the outgoing request. It
 * then replaces the caching headers on the response with that same directive, so anything that
 * later reads the response sees the policy's rules instead of the server's. The directive is built
 * once per call and used for both sides.
 */
package com.telvinor.android.bff.common.interceptors

import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class CachePolicyInterceptor @Inject constructor(
    private val cachePolicy: CachePolicy
) : InterceptorScope.NetworkScope(), Interceptor {

    @Suppress("ComplexMethod")
    override fun intercept(chain: Interceptor.Chain): Response {
        val cacheControlBuilder = CacheControl.Builder()
        when (cachePolicy.type) {
            CachePolicy.Type.NEVER -> cacheControlBuilder.noStore()
            CachePolicy.Type.ALWAYS ->
                cacheControlBuilder.immutable().maxAge(MAX_CACHE_EXPIRES_SECONDS, TimeUnit.SECONDS)
            CachePolicy.Type.REFRESH -> cacheControlBuilder.minFresh(0, TimeUnit.SECONDS)
            CachePolicy.Type.CLEAR -> cacheControlBuilder.maxAge(0, TimeUnit.SECONDS)
            // The policy's cacheExpire is in milliseconds and becomes whole seconds by integer
            // division: eight hours, 28,800,000 ms, gives max-age=28800.
            CachePolicy.Type.EXPIRES -> cacheControlBuilder.maxAge(
                (cachePolicy.cacheExpire / MILLISECONDS_DENOMINATOR).toInt(),
                TimeUnit.SECONDS
            )
            else -> {
            }
        }

        val cacheControl = cacheControlBuilder.build()

        val newRequest = chain.request()
            .newBuilder()
            .addHeader("Cache-Control", cacheControl.toString())
            .build()

        // Replace whatever caching headers the server sent with the policy's own
        return with(chain.proceed(newRequest).newBuilder()) {
            removeHeader("Pragma")
            removeHeader("Cache-Control")
            header("Cache-Control", cacheControl.toString())
            build()
        }
    }

    companion object {
        /**
         * 604800 is 7 × 24 × 3600.
         */
        const val MAX_CACHE_EXPIRES_SECONDS = 604800 // max cache time : 1week
        const val MILLISECONDS_DENOMINATOR = 1000
    }
}
