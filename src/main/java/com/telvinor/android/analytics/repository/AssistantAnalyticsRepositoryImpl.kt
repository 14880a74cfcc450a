/*
 * Turns the assistant's user actions into Firebase events and screen views. Each action method
 * passes its event title, the screen, the contact reason and the order id to one private helper.
 * That helper lowercases the screen enum's name and stores each value under a fixed parameter key.
 * The contact-us event also adds the contact type and the restaurant-number flag. Screen views go
 * straight to the tracker and carry only the order id and that flag.
 */
package com.telvinor.android.analytics.repository

import com.telvinor.android.R
import com.telvinor.android.analytics.AnalyticsEventTitle
import com.telvinor.android.analytics.AnalyticsParams
import com.telvinor.android.analytics.google.FirebaseTracker
import com.telvinor.android.domain.analytics.model.AssistantContactTypeEnum
import com.telvinor.android.domain.analytics.model.ScreenEnum
import com.telvinor.android.domain.analytics.respository.AssistantAnalyticsRepository
import javax.inject.Inject

/**
 * Sends the assistant's events through the app's analytics.
 */
class AssistantAnalyticsRepositoryImpl @Inject constructor(
    private val firebaseTracker: FirebaseTracker
) : AssistantAnalyticsRepository {

    override fun trackHasSeenErrorMessage(screen: ScreenEnum, contactReason: String, orderId: String) =
        track(AnalyticsEventTitle.HAS_SEEN_ERROR_MESSAGE, screen, contactReason, orderId)

    override fun trackHasSelectedContactReason(screen: ScreenEnum, contactReason: String, orderId: String) =
        track(AnalyticsEventTitle.HAS_SELECTED_CONTACT_REASON, screen, contactReason, orderId)

    override fun trackHasClickedCallRestaurant(screen: ScreenEnum, contactReason: String, orderId: String) =
        track(AnalyticsEventTitle.HAS_CLICKED_CALL_RESTAURANT, screen, contactReason, orderId)

    override fun trackHasClickedVisitHelpCenter(screen: ScreenEnum, contactReason: String, orderId: String) =
        track(AnalyticsEventTitle.HAS_CLICKED_VISIT_HELP_CENTER, screen, contactReason, orderId)

    /**
     * The contact type is sent as the enum constant's name in lower case. The restaurant-number
     * flag may be null and goes into the map as it is.
     */
    override fun trackHasClickedContactUs(
        screen: ScreenEnum,
        contactReason: String,
        contactType: AssistantContactTypeEnum,
        isRestaurantNumberProvided: Boolean?,
        orderId: String,
    ) = track(
        AnalyticsEventTitle.HAS_CLICKED_CONTACT_US, screen, contactReason, orderId,
        CONTACT_TYPE to contactType.name.lowercase(),
        RESTAURANT_NUMBER_PROVIDED to isRestaurantNumberProvided
    )

    /**
     * Screen views carry no screen or contact-reason keys. They send only the order id and the
     * nullable restaurant-number flag, under the assistant screen-class string resource.
     */
    override fun trackAssistantScreenView(screenName: String, isRestaurantNumberProvided: Boolean?, orderId: String) =
        firebaseTracker.trackScreenView(
            R.string.analytics_screen_class_assistant,
            screenName,
            AnalyticsParams(mapOf(ORDER_ID to orderId, RESTAURANT_NUMBER_PROVIDED to isRestaurantNumberProvided))
        )

    /**
     * The extra pairs are spread after the three base keys. mapOf keeps the last value for a
     * repeated key, so an extra that reused one of those keys would replace it.
     */
    private fun track(
        event: AnalyticsEventTitle,
        screen: ScreenEnum,
        contactReason: String,
        orderId: String,
        vararg extra: Pair<String, Any?>
    ) = firebaseTracker.trackEvent(
        event,
        AnalyticsParams(mapOf(SCREEN to screen.name.lowercase(), CONTACT_REASON to contactReason, ORDER_ID to orderId, *extra))
    )

    /**
     * These are the parameter names shared by the assistant events and the screen view.
     */
    private companion object {
        const val SCREEN = "screen"
        const val CONTACT_REASON = "contact_reason"
        const val ORDER_ID = "order_id"
        const val CONTACT_TYPE = "contact_type"
        const val RESTAURANT_NUMBER_PROVIDED = "is_restaurant_number_provided"
    }
}
