package com.telvinor.android.bff.common.factories

import android.content.Context
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * Builds the OkHttp clients of the app API's services, all sharing one HTTP cache in the app's
 * cache folder.
 */
class HttpClientFactory(context: Context) {

    private val cache = Cache(File(context.cacheDir, "bff"), CACHE_SIZE_BYTES)

    fun newBuilder(): OkHttpClient.Builder = OkHttpClient.Builder().cache(cache)

    companion object {
        private const val CACHE_SIZE_BYTES = 10L * 1024 * 1024
    }
}
