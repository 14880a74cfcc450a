package com.telvinor.android.bff.common.interceptors

import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CachePolicyInterceptorTest {

  @Test
  fun `each policy sets its Cache-Control on the request and replaces the server's on the response`() {
    val expected = mapOf(
      CachePolicy(CachePolicy.Type.NEVER) to "no-store",
      CachePolicy(CachePolicy.Type.ALWAYS) to "max-age=604800, immutable",
      CachePolicy(CachePolicy.Type.REFRESH) to "min-fresh=0",
      CachePolicy(CachePolicy.Type.CLEAR) to "max-age=0",
      CachePolicy(CachePolicy.Type.EXPIRES, TimeUnit.HOURS.toMillis(8)) to "max-age=28800",
    )
    expected.forEach { (policy, cacheControl) ->
      var sent: String? = null
      val server = Interceptor { chain ->
        sent = chain.request().header("Cache-Control")
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
          .header("Pragma", "no-cache").header("Cache-Control", "no-cache").body("{}".toResponseBody()).build()
      }
      // Interceptors run in the order added, so the policy sees the request before the answering
      // interceptor and its response after it. That interceptor never calls proceed, so nothing
      // reaches 127.0.0.1.
      val client = OkHttpClient.Builder().addInterceptor(CachePolicyInterceptor(policy)).addInterceptor(server).build()
      val response = client.newCall(Request.Builder().url("http://127.0.0.1/").build()).execute()
      assertEquals(cacheControl, sent)
      assertEquals(cacheControl, response.header("Cache-Control"))
      assertNull(response.header("Pragma"))
    }
  }
}
