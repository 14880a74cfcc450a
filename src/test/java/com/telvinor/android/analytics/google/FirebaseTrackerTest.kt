/*
 * Sends one event, one screen view and a user id through the application's firebaseTracker, then
 * reads them back from FirebaseAnalytics' logged events under Robolectric. The event's parameters
 * show how each value type is stored, and the screen view must be the last event logged.
 */
package com.telvinor.android.analytics.google

import com.google.firebase.analytics.FirebaseAnalytics
import com.telvinor.android.R
import com.telvinor.android.TakeawayApplication
import com.telvinor.android.analytics.AnalyticsEventTitle
import com.telvinor.android.analytics.AnalyticsParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FirebaseTrackerTest {

  @Test
  fun `the app's tracker sends events, screen views and the user id to Firebase Analytics`() {
    val app = RuntimeEnvironment.getApplication() as TakeawayApplication
    val firebaseAnalytics = FirebaseAnalytics.getInstance(app)

    // The params hold one value of each kind: a String, an Int, a Float, a Boolean and a null.
    app.firebaseTracker.trackEvent(
      AnalyticsEventTitle.HAS_CLICKED_CONTACT_US,
      AnalyticsParams(mapOf("order_number" to "ORD-42", "attempt" to 2, "rating" to 4.5f, "chat" to true, "missing" to null))
    )
    app.firebaseTracker.trackScreenView(R.string.app_name, "contact_reasons", AnalyticsParams(mapOf("screen_name" to "other", "order_number" to "ORD-42")))
    app.firebaseTracker.trackUserId("user-7")

    // The event sits second from the end because the screen view is logged after it and
    // trackUserId adds no event. It reads back 2 as 2L, 4.5f as the double 4.5 and true as the
    // string true, and the null entry is left out.
    val (eventName, event) = firebaseAnalytics.loggedEvents[firebaseAnalytics.loggedEvents.size - 2]
    assertEquals("has_clicked_contact_us", eventName)
    assertEquals("ORD-42", event!!.getString("order_number"))
    assertEquals(2L, event.getLong("attempt"))
    assertEquals(4.5, event.getDouble("rating"), 0.0)
    assertEquals("true", event.getString("chat"))
    assertFalse(event.containsKey("missing"))

    val (screenEventName, screenView) = firebaseAnalytics.loggedEvents.last()
    assertEquals(FirebaseAnalytics.Event.SCREEN_VIEW, screenEventName)
    // The screen class is expected to be the text of R.string.app_name passed above.
    assertEquals("Telvinor", screenView!!.getString(FirebaseAnalytics.Param.SCREEN_CLASS))
    assertEquals("contact_reasons", screenView.getString(FirebaseAnalytics.Param.SCREEN_NAME))
    assertEquals("ORD-42", screenView.getString("order_number"))
    assertEquals("user-7", firebaseAnalytics.userId)
  }
}
