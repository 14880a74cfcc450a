/*
 * Drives the assistant analytics interactor with three UI events and reads what reached the
 * in-memory Firebase Analytics. It checks each event's name and parameters, including the order
 * number that was given to init beforehand.
 */
package com.telvinor.support.assistant.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.telvinor.android.TakeawayApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AssistantAnalyticsInteractorTest {

  @Test
  fun `the assistant's clicks and screens reach Firebase Analytics with the order number`() {
    val app = RuntimeEnvironment.getApplication() as TakeawayApplication
    // getInstance returns a single instance, so this list may already hold events logged earlier
    // in the process.
    val events = FirebaseAnalytics.getInstance(app).loggedEvents
    val interactor = AssistantAnalyticsInteractor(app.assistantDataComponent.provideAssistantAnalyticsRepository())
    interactor.init("ORDER42")
    // The count is taken after init, so that events logged during init and earlier are skipped.
    val before = events.size

    interactor.onContactReasonPresentation("late_order", isRestaurantNumberAvailable = true)
    interactor.onContactUsClicked("late_order", isChatAvailable = false, isRestaurantNumberAvailable = true)
    interactor.onErrorScreenVisitHelpCenterClicked()

    // This destructuring needs at least three new events, and any events beyond the third are
    // ignored.
    val (screenView, contactUs, helpCenter) = events.drop(before)
    assertEquals(FirebaseAnalytics.Event.SCREEN_VIEW, screenView.first)
    assertEquals(listOf("assistant", "late_order", "ORDER42"), listOf(FirebaseAnalytics.Param.SCREEN_CLASS, FirebaseAnalytics.Param.SCREEN_NAME, "order_id").map { screenView.second!!.getString(it) })
    assertEquals("has_clicked_contact_us", contactUs.first)
    // With chat unavailable, the expected contact type is email.
    assertEquals(listOf("assistant", "late_order", "email", "true", "ORDER42"), listOf("screen", "contact_reason", "contact_type", "is_restaurant_number_provided", "order_id").map { contactUs.second!!.getString(it) })
    assertEquals("has_clicked_visit_help_center", helpCenter.first)
    assertEquals("error_message", helpCenter.second!!.getString("contact_reason"))
  }
}
