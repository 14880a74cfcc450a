/*
 * Declares the analytics calls the app sends to Firebase: named events with parameter sets, the
 * user id, user properties, and screen views given as string resources or explicit names.
 */
package com.telvinor.android.analytics.google

import com.telvinor.android.analytics.AnalyticsEventTitle
import com.telvinor.android.analytics.AnalyticsParams

interface FirebaseTracker {

    fun trackEvent(
        analyticsEvent: AnalyticsEventTitle,
        analyticsParams: AnalyticsParams,
        clearAfterUpdate: Boolean = false
    )

    fun trackUserId(userId: String?)

    fun setUserProperty(key: String, value: String)

    fun trackScreenView(screenName: Int)

    fun trackScreenView(
        screenClass: Int,
        screenName: String,
        extraParams: AnalyticsParams?
    )

}
