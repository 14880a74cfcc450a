/*
 * Sends one request through HeaderInterceptor and then a capturing interceptor that answers
 * without a network call. It compares the added headers with TakeawayConfiguration and the Build
 * values. Robolectric supplies the application context the configuration needs and
 * Build.VERSION.RELEASE.
 */
package com.telvinor.android.bff.common.interceptors

import android.os.Build
import com.telvinor.android.commonkotlin.configuration.TakeawayConfiguration
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HeaderInterceptorTest {

  @Test
  fun `every request carries the app and device headers`() {
    val configuration = TakeawayConfiguration(RuntimeEnvironment.getApplication())
    var sent: Request? = null
    // Keeps the request as it arrives, after every earlier interceptor has run, and answers 200
    // without proceeding.
    val server = Interceptor { chain ->
      sent = chain.request()
      Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
        .body("{}".toResponseBody()).build()
    }
    // HeaderInterceptor is added first, so the capture sees the request with its headers already
    // set.
    OkHttpClient.Builder().addInterceptor(HeaderInterceptor(configuration)).addInterceptor(server).build()
      .newCall(Request.Builder().url("http://127.0.0.1/").build()).execute()

    assertEquals(configuration.getAppVersion(), sent?.header("X-App-Version"))
    assertEquals(configuration.getAppName(), sent?.header("X-App-Name"))
    // OS and device type are expected as fixed strings, while app version, app name and OS version
    // are compared with the configuration and Build.
    assertEquals("Android", sent?.header("X-Device-OS"))
    assertEquals("Phone", sent?.header("X-Device-Type"))
    assertEquals(Build.VERSION.RELEASE, sent?.header("X-Device-OS-Version"))
  }
}
