package com.telvinor.android.repositories.bff.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/** Asks once more after the wait that a 429 (too many requests) answer's Retry-After names. */
class RateLimitInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val waitSeconds = response.header("Retry-After")?.toLongOrNull()
        if (response.code != 429 || waitSeconds == null) return response
        response.close()
        Thread.sleep(waitSeconds * 1000)
        return chain.proceed(chain.request())
    }
}
