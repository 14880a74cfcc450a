/*
 * Writes a debug line before and after passing each request down the OkHttp chain.
 */
package com.telvinor.android.bff.common.interceptors

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each call's method, URL and answer code.
 */
class LoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d(TAG, "--> ${request.method} ${request.url}")
        // If proceed throws, the second line is not written and the exception passes through.
        val response = chain.proceed(request)
        Log.d(TAG, "<-- ${response.code} ${request.url}")
        return response
    }

    companion object {
        private const val TAG = "Bff"
    }
}
