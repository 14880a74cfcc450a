package com.telvinor.android.domain.analytics.respository

import com.telvinor.android.domain.analytics.model.AssistantContactTypeEnum
import com.telvinor.android.domain.analytics.model.ScreenEnum

/**
 * Every event carries the selected contact reason and order number as plain strings.
 */
interface AssistantAnalyticsRepository {
    fun trackHasSeenErrorMessage(
        screenName: ScreenEnum,
        selectedContactReason: String,
        orderNumber: String,
    )

    fun trackHasSelectedContactReason(
        screenName: ScreenEnum,
        selectedContactReason: String,
        orderNumber: String,
    )

    fun trackHasClickedCallRestaurant(
        screenName: ScreenEnum,
        selectedContactReason: String,
        orderNumber: String,
    )

    fun trackHasClickedVisitHelpCenter(
        screenName: ScreenEnum,
        selectedContactReason: String,
        orderNumber: String,
    )

    /**
     * Only this event also records contact type and restaurant availability, which may be null.
     */
    fun trackHasClickedContactUs(
        screenName: ScreenEnum,
        selectedContactReason: String,
        selectedContactType: AssistantContactTypeEnum,
        isRestaurantAvailable: Boolean?,
        orderNumber: String,
    )

    /**
     * Here screenName is a raw String rather than a ScreenEnum value.
     */
    fun trackAssistantScreenView(
        screenName: String,
        isRestaurantAvailable: Boolean?,
        orderNumber: String,
    )
}
