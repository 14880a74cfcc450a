/*
 * Stamps every request passing through with app version and name, a fixed OS name, phone or
 * tablet, and the Android release, then forwards it.
 */
package com.telvinor.android.bff.common.interceptors

import android.os.Build
import com.telvinor.android.commonkotlin.configuration.TakeawayConfiguration
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor @Inject constructor(private val takeawayConfiguration: TakeawayConfiguration) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a request already carrying one of these names
        // ends up with two values.
        val requestBuilder: Request.Builder = chain.request().newBuilder()
        requestBuilder.addHeader("X-App-Version", takeawayConfiguration.getAppVersion())

        requestBuilder.addHeader("X-App-Name", takeawayConfiguration.getAppName())
        requestBuilder.addHeader("X-Device-OS", "Android")
        requestBuilder.addHeader("X-Device-Type", getDeviceType())
        requestBuilder.addHeader("X-Device-OS-Version", Build.VERSION.RELEASE)

        return chain.proceed(requestBuilder.build())
    }

    private fun getDeviceType(): String = if (takeawayConfiguration.isTablet()) "Tablet" else "Phone"
}
