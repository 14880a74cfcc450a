package com.telvinor.android.commonkotlin.configuration

import android.content.Context
import com.telvinor.android.R
import java.util.concurrent.TimeUnit

/**
 * The app's settings: its name and version, the kind of device, and where its servers are. The
 * servers' address is the string resource backend_base_url, which the system property
 * [BACKEND_URL_PROPERTY] may replace (the tests and the start use it to pick a free port).
 */
class TakeawayConfiguration(private val context: Context) {

  val backendBaseUrl: String =
    System.getProperty(BACKEND_URL_PROPERTY) ?: context.getString(R.string.backend_base_url)

  /** The legacy web service that the request helpers call. */
  val wsBaseUrl: String = backendBaseUrl + "ws/"

  /** The app API. */
  val bffBaseUrl: String = backendBaseUrl + "api/v1/"

  val assistantBaseUrl: String = backendBaseUrl + "assistant/api/v2/"

  val bffDefaultCacheExpire: Long = TimeUnit.MINUTES.toMillis(5)

  val applicationId: String? = context.packageName

  fun getAppName(): String = context.getString(R.string.app_name)

  fun getAppVersion(): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

  fun isTablet(): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

  companion object {
    const val BACKEND_URL_PROPERTY = "telvinor.backend.url"
  }
}
