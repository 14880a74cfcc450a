package com.telvinor.android.bff.common.interceptors

/**
 * Where RetrofitServiceFactory adds an interceptor: a [NetworkScope] one among OkHttp's network
 * interceptors (it sees the response that the cache stores), any other among the application ones.
 */
sealed class InterceptorScope {

    abstract class NetworkScope : InterceptorScope()
}
