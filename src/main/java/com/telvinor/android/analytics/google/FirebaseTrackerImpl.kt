/*
 * Forwards app analytics to the Firebase Analytics SDK. String-resource ids are turned into event
 * and screen-class names through the context. Parameter sets go through the injected mapper before
 * being turned into a Bundle. Events and screen views both end in logEvent, while the user id and
 * user properties pass straight through.
 */
package com.telvinor.android.analytics.google

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvinor.android.analytics.AnalyticsEventTitle
import com.telvinor.android.analytics.AnalyticsParams
import com.telvinor.android.analytics.params.converter.AnalyticsMapper
import com.telvinor.android.analytics.toBundle
import javax.inject.Inject

internal class FirebaseTrackerImpl @Inject constructor(
    private val context: Context,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val mapper: AnalyticsMapper<AnalyticsParams, FirebaseAnalyticsParams>
) : FirebaseTracker {

    override fun trackEvent(
        analyticsEvent: AnalyticsEventTitle,
        analyticsParams: AnalyticsParams,
        clearAfterUpdate: Boolean
    ) {
        // The event name is the string behind the title's firebase resource id, and the parameters
        // are mapped to their Firebase form before being bundled.
        firebaseAnalytics.logEvent(
            context.getString(analyticsEvent.firebase),
            mapper.map(analyticsParams).toBundle()
        )
    }

    override fun trackUserId(userId: String?) {
        firebaseAnalytics.setUserId(userId)
    }

    override fun setUserProperty(key: String, value: String) {
        firebaseAnalytics.setUserProperty(key, value)
    }

    override fun trackScreenView(screenName: Int) {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, context.getString(screenName))
        }

        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundle
        )
    }

    override fun trackScreenView(
        screenClass: Int,
        screenName: String,
        extraParams: AnalyticsParams?
    ) {
        // Extra parameters are mapped first, so SCREEN_CLASS and SCREEN_NAME are written last and
        // override any keys of the same name from the mapper; when the extras are null, a fresh
        // empty Bundle is used.
        val bundle = extraParams?.let { mapper.map(it).toBundle() } ?: Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, context.getString(screenClass))
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)

        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundle
        )
    }
}
