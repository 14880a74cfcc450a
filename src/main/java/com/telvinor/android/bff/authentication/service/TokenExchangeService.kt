package com.telvinor.android.bff.authentication.service

import com.telvinor.android.bff.authentication.model.TokenApiModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Exchanges the legacy user id and token for a JWT pair. */
interface TokenExchangeService {

    @FormUrlEncoded
    @POST("auth/token/exchange")
    suspend fun getAccessToken(@Field("id") id: String, @Field("token") token: String): TokenApiModel
}
