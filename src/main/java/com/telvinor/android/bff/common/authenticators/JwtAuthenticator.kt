/*
 * Answers OkHttp authentication challenges by fetching a fresh access token and retrying the
 * failed request with it. A request that already carried a Bearer header goes through the JWT
 * refresh service, and the new tokens are saved to user preferences. Any other request goes
 * through the legacy token exchange, using the stored id and token. Both calls run blocking on
 * OkHttp's calling thread. Any failure ends as null, so no retry is made.
 */
package com.telvinor.android.bff.common.authenticators

import com.telvinor.android.bff.authentication.service.TokenExchangeService
import com.telvinor.android.bff.authentication.service.TokenRefreshService
import com.telvinor.android.commonkotlin.preferences.UserInfoPreferences
import com.telvinor.android.commonkotlin.result.TResult
import com.telvinor.android.commonkotlin.result.error
import com.telvinor.android.commonkotlin.result.getSuccessValueOrNull
import com.telvinor.android.commonkotlin.result.mapError
import com.telvinor.android.commonkotlin.result.success
import com.telvinor.android.data.common.authentication.RefreshTokenDataModel
import com.telvinor.android.data.common.authentication.TokenDataError
import com.telvinor.android.data.common.authentication.TokenDataModel
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import javax.inject.Inject

class JwtAuthenticator @Inject constructor(
    private val tokenRefreshService: TokenRefreshService,
    private val tokenExchangeService: TokenExchangeService,
    private val tokenApiMapper: TokenApiMapper,
    private val refreshTokenApiMapper: RefreshTokenApiMapper,
    private val userInfoPreferences: UserInfoPreferences
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        return if (hasAuthenticationToken(response)) {
            // A failed refresh becomes null here, which makes authenticate return null, and OkHttp
            // then hands the original response back to the caller.
            val body = getRefreshToken().getSuccessValueOrNull()

            body?.let {
                response.request
                    .newBuilder()
                    .header("Authorization", "Bearer ${it.authToken}")
                    .build()
            }
        } else {
            // No JWT bearer on the request: use the legacy token exchange
            val body = getLegacyToken().getSuccessValueOrNull()

            body?.let {
                response.request
                    .newBuilder()
                    .header("Authorization", "Bearer ${it.accessToken}")
                    .build()
            }
        }
    }

    private fun getLegacyToken(): TResult<TokenDataModel, TokenDataError> {
        return runBlocking {
            val result = try {
                // Missing preference values are sent as empty strings rather than skipping the
                // call; the exchanged token is returned but not stored.
                val id = userInfoPreferences.id ?: ""
                val token = userInfoPreferences.token ?: ""
                val tokenApiModel =
                    tokenExchangeService.getAccessToken(id, token)
                tokenApiMapper.mapToData(tokenApiModel).success()
            } catch (error: Throwable) {
                error.error()
            }
            // Every caught Throwable, whether a network error or a mapper exception, is wrapped as
            // TokenDataError.Unknown.
            result.mapError { TokenDataError.Unknown(it) }
        }
    }

    private fun getRefreshToken(): TResult<RefreshTokenDataModel, TokenDataError> {
        return runBlocking {
            val result = try {
                val refreshToken = userInfoPreferences.jwtRefreshToken ?: ""
                val jwtToken = userInfoPreferences.jwtToken ?: ""
                val refreshTokenApiModel =
                    tokenRefreshService.refreshAccessToken(jwtToken, refreshToken)
                val refreshTokenDataModel =
                    refreshTokenApiMapper.mapToData(refreshTokenApiModel)
                // Both new tokens are stored before success is returned, so later requests and the
                // next refresh use the rotated refresh token.
                userInfoPreferences.jwtRefreshToken = refreshTokenDataModel.refreshToken
                userInfoPreferences.jwtToken = refreshTokenDataModel.authToken
                refreshTokenDataModel.success()
            } catch (error: Throwable) {
                error.error()
            }
            result.mapError { TokenDataError.Unknown(it) }
        }
    }

    private fun hasAuthenticationToken(response: Response?): Boolean {
        // Only a header value starting with "Bearer " counts; a missing header, request or
        // response gives false.
        return response?.request?.header("Authorization")?.startsWith("Bearer ") == true
    }
}
