/*
 * Declares the assistant analytics events that are reported against an order. Every call carries
 * the order id. All calls except the screen view also take a ScreenEnum and a contact reason.
 */
package com.telvinor.android.domain.analytics.respository

import com.telvinor.android.domain.analytics.model.AssistantContactTypeEnum
import com.telvinor.android.domain.analytics.model.ScreenEnum

interface AssistantAnalyticsRepository {
    fun trackHasSeenErrorMessage(
        screen: ScreenEnum,
        contactReason: String,
        orderId: String,
    )

    fun trackHasSelectedContactReason(
        screen: ScreenEnum,
        contactReason: String,
        orderId: String,
    )

    fun trackHasClickedCallRestaurant(
        screen: ScreenEnum,
        contactReason: String,
        orderId: String,
    )

    fun trackHasClickedVisitHelpCenter(
        screen: ScreenEnum,
        contactReason: String,
        orderId: String,
    )

    /**
     * Only this event carries a contact type; isRestaurantNumberProvided is nullable, so null is
     * accepted alongside true and false.
     */
    fun trackHasClickedContactUs(
        screen: ScreenEnum,
        contactReason: String,
        contactType: AssistantContactTypeEnum,
        isRestaurantNumberProvided: Boolean?,
        orderId: String,
    )

    /**
     * Takes the screen name as a free string rather than a ScreenEnum, so it is not limited to the
     * two enum values.
     */
    fun trackAssistantScreenView(
        screenName: String,
        isRestaurantNumberProvided: Boolean?,
        orderId: String,
    )
}
