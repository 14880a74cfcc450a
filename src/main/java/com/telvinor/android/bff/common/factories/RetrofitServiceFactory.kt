/*
 * Each service gets its own OkHttp client from HttpClientFactory, so all clients share one HTTP
 * cache. Each service also gets its own Retrofit instance with a Gson converter. The
 * authenticator's token calls run on a plain client that has neither the caller's interceptors nor
 * an authenticator.
 */
package com.telvinor.android.bff.common.factories

import com.telvinor.android.bff.authentication.service.TokenExchangeService
import com.telvinor.android.bff.authentication.service.TokenRefreshService
import com.telvinor.android.bff.common.authenticators.JwtAuthenticator
import com.telvinor.android.bff.common.authenticators.RefreshTokenApiMapper
import com.telvinor.android.bff.common.authenticators.TokenApiMapper
import com.telvinor.android.bff.common.interceptors.InterceptorScope
import com.telvinor.android.commonkotlin.preferences.UserInfoPreferences
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds Retrofit services on [baseUrl]. An authenticated service gets a [JwtAuthenticator] whose
 * token services use the same base URL.
 */
class RetrofitServiceFactory(
    private val baseUrl: String,
    private val httpClientFactory: HttpClientFactory,
    private val tokenApiMapper: TokenApiMapper,
    private val refreshTokenApiMapper: RefreshTokenApiMapper,
    private val userInfoPreferences: UserInfoPreferences
) {

    /**
     * Each item in interceptors must be an OkHttp Interceptor, or the cast throws
     * ClassCastException. The items are added in list order.
     */
    fun <T> buildService(service: Class<T>, isAuthenticated: Boolean, interceptors: List<Any>): T {
        val client = httpClientFactory.newBuilder().apply {
            interceptors.forEach {
                if (it is InterceptorScope.NetworkScope) addNetworkInterceptor(it as Interceptor)
                else addInterceptor(it as Interceptor)
            }
            // A new JwtAuthenticator, with its own token services, is built for each authenticated
            // service.
            if (isAuthenticated) authenticator(jwtAuthenticator())
        }.build()
        return retrofit(client).create(service)
    }

    fun jwtAuthenticator(): JwtAuthenticator {
        // The token client has no authenticator. A 401 from the refresh or exchange call is
        // therefore returned as it is and does not start authentication again.
        val tokenRetrofit = retrofit(httpClientFactory.newBuilder().build())
        return JwtAuthenticator(
            tokenRetrofit.create(TokenRefreshService::class.java),
            tokenRetrofit.create(TokenExchangeService::class.java),
            tokenApiMapper,
            refreshTokenApiMapper,
            userInfoPreferences
        )
    }

    private fun retrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
        .baseUrl(baseUrl)
        .build()
}
