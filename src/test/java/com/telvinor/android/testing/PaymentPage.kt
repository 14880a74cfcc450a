package com.telvinor.android.testing

import android.net.Uri
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The browser's part on a provider's payment page: visits [paymentUrl] and the page's pay link,
 * and returns the link that the page then sends the browser on to.
 */
fun payOnPaymentPage(paymentUrl: String): Uri {
  val http = OkHttpClient.Builder().followRedirects(false).build()
  val page = http.newCall(Request.Builder().url(paymentUrl).build()).execute().use { it.body!!.string() }
  val payLink = paymentUrl.toHttpUrl().resolve(Regex("href=\"([^\"]*/pay)\"").find(page)!!.groupValues[1])!!
  return http.newCall(Request.Builder().url(payLink).build()).execute().use { Uri.parse(it.header("Location")) }
}
