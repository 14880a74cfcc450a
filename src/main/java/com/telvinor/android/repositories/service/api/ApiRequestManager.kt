package com.telvinor.android.repositories.service.api

import com.telvinor.android.repositories.shared.request.result.RequestResult
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.POST

/**
 * The one web service call of a Retrofit built by RequestHelper: the helper's client names the
 * method and writes the fields.
 */
interface ApiRequestManager {
    @get:POST(".")
    val deferred: Deferred<Response<RequestResult>>
}
