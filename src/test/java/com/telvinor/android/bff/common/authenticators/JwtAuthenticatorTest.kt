/*
 * Exercises the jwtAuthenticator built by RetrofitServiceFactory against the class's backend by
 * feeding it locally built 401 responses. A rejected request with a Bearer header leads to a
 * refresh with the stored refresh token. One without a header leads to exchanging the user id and
 * legacy token for a JWT. On success the new tokens are saved and a retry request is returned, and
 * on refusal the result is null. The test and the authenticator share one UserInfoPreferences, so
 * tokens set here are the ones the authenticator reads and writes.
 */
package com.telvinor.android.bff.common.authenticators

import com.telvinor.android.bff.authentication.model.TokenApiModel
import com.telvinor.android.bff.authentication.service.TokenExchangeService
import com.telvinor.android.bff.common.factories.HttpClientFactory
import com.telvinor.android.bff.common.factories.RetrofitServiceFactory
import com.telvinor.android.commonkotlin.configuration.TakeawayConfiguration
import com.telvinor.android.commonkotlin.preferences.UserInfoPreferences
import com.telvinor.android.testing.TestBackend
import com.telvinor.backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class JwtAuthenticatorTest {

  private val context = RuntimeEnvironment.getApplication()
  private val configuration = TakeawayConfiguration(context)
  /**
   * Id 1001 with legacy-token-1001 is the pair exchangedPair sends and the pair the no-bearer path
   * exchanges.
   */
  private val preferences = UserInfoPreferences(context).apply {
    id = "1001"
    token = "legacy-token-1001"
  }
  private val authenticator = RetrofitServiceFactory(
    configuration.bffBaseUrl, HttpClientFactory(context), TokenApiMapper(), RefreshTokenApiMapper(), preferences
  ).jwtAuthenticator()

  /**
   * Builds a 401 response whose request carries the given Authorization header, or none when it is
   * null; no network call is made.
   */
  private fun rejected(authorization: String?): Response {
    val request = Request.Builder().url(configuration.bffBaseUrl + "search")
      .apply { authorization?.let { header("Authorization", it) } }.build()
    return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()
  }

  /**
   * Calls TokenExchangeService directly, outside the authenticator, to get a valid access and
   * refresh pair to start from.
   */
  private fun exchangedPair(): TokenApiModel = runBlocking {
    Retrofit.Builder().baseUrl(configuration.bffBaseUrl).addConverterFactory(GsonConverterFactory.create()).build()
      .create(TokenExchangeService::class.java).getAccessToken("1001", "legacy-token-1001")
  }

  @Test
  fun `a rejected bearer is refreshed, saved and retried, and without a bearer the legacy token is exchanged`() {
    val pair = exchangedPair()
    preferences.jwtToken = pair.accessToken
    preferences.jwtRefreshToken = pair.refreshToken

    // Under OkHttp's Authenticator contract a returned request is retried and null means give up;
    // no route is needed here, so null is passed.
    val retried = authenticator.authenticate(null, rejected("Bearer expired"))

    val newJwt = preferences.jwtToken
    assertNotEquals(pair.accessToken, newJwt)
    assertNotEquals(pair.refreshToken, preferences.jwtRefreshToken)
    // The retry carries the newly saved access token as its bearer.
    assertEquals("Bearer $newJwt", retried?.header("Authorization"))

    val exchanged = authenticator.authenticate(null, rejected(null))
    // The exchanged token must be jwt-1001- followed by one or more digits.
    assertEquals(true, exchanged?.header("Authorization")?.matches(Regex("Bearer jwt-1001-\\d+")))
  }

  @Test
  fun `the authenticator gives up when the refresh or the exchange is refused`() {
    preferences.jwtToken = "jwt-1001-0"
    preferences.jwtRefreshToken = "not-issued"
    assertNull(authenticator.authenticate(null, rejected("Bearer expired")))
    // A refused refresh leaves the stored refresh token unchanged.
    assertEquals("not-issued", preferences.jwtRefreshToken)

    preferences.token = "wrong"
    // With a legacy token the exchange refuses, the authenticator returns null as well.
    assertNull(authenticator.authenticate(null, rejected(null)))
  }

  companion object {
    private lateinit var backend: BackendStandIn

    @BeforeClass
    @JvmStatic
    fun startBackend() {
      backend = TestBackend.start()
    }

    @AfterClass
    @JvmStatic
    fun stopBackend() = backend.stop()
  }
}
