package com.telvinor.android.bff.authentication.service

import com.telvinor.android.bff.authentication.model.RefreshTokenApiModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Trades the current JWT and its refresh token for a new pair. */
interface TokenRefreshService {

    @FormUrlEncoded
    @POST("auth/token/refresh")
    suspend fun refreshAccessToken(
        @Field("jwtToken") jwtToken: String,
        @Field("refreshToken") refreshToken: String
    ): RefreshTokenApiModel
}
