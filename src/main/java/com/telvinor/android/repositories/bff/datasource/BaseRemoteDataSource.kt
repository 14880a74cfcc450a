/*
 * Creates Retrofit services that use Gson conversion, each on its own OkHttp client built from the
 * shared factory.
 */
package com.telvinor.android.repositories.bff.datasource

import com.telvinor.android.bff.common.factories.HttpClientFactory
import com.telvinor.android.bff.common.interceptors.InterceptorScope
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the app API's unauthenticated Retrofit services on [baseUrl]. */
class BaseRemoteDataSource(
    private val baseUrl: String,
    private val httpClientBuilderFactory: HttpClientFactory
) {

    fun <T> buildService(service: Class<T>, interceptors: List<Interceptor>): T {
        val client = httpClientBuilderFactory.newBuilder().apply {
            // Interceptors marked InterceptorScope.NetworkScope become network interceptors, which
            // see each network request, redirects included; all others are application
            // interceptors and run once per call.
            interceptors.forEach { if (it is InterceptorScope.NetworkScope) addNetworkInterceptor(it) else addInterceptor(it) }
        }.build()
        // Retrofit.Builder.baseUrl throws if the URL's path does not end in '/'.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .baseUrl(baseUrl)
            .build()
            .create(service)
    }
}
