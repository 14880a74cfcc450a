/*
 * Forwards assistant screen events to an analytics repository, tagging each one with the assistant
 * screen and the order number stored by init. Callers must call init before any tracking method,
 * since every method reads the lateinit order number. Error-screen events use a fixed contact
 * reason, while the reason-screen events pass the caller's reason through unchanged. A private
 * helper turns chat availability into the contact type sent with contact-us clicks.
 */
package com.telvinor.support.assistant.analytics

import com.telvinor.android.domain.analytics.model.AssistantContactTypeEnum
import com.telvinor.android.domain.analytics.model.ScreenEnum
import com.telvinor.android.domain.analytics.respository.AssistantAnalyticsRepository
import javax.inject.Inject

class AssistantAnalyticsInteractor @Inject constructor(
    private val assistantAnalyticsRepository: AssistantAnalyticsRepository
) {

    /**
     * Set only by init; calling any tracking method first throws
     * UninitializedPropertyAccessException when this is read.
     */
    private lateinit var orderNumber: String

    /**
     * Can be called again; later events then carry the newest order number.
     */
    fun init(orderNumber: String) {
        this.orderNumber = orderNumber
    }

    /**
     * Generic error message analytics events
     */
    fun onErrorScreenPresentation() {
        assistantAnalyticsRepository.trackHasSeenErrorMessage(
            screen = ScreenEnum.ASSISTANT,
            contactReason = ERROR_CONTACT_REASON,
            orderId = orderNumber
        )
    }

    fun onErrorScreenContactUsClicked(isChatAvailable: Boolean) {
        // Passes null for the restaurant-number flag, unlike onContactUsClicked, which forwards
        // the caller's value.
        assistantAnalyticsRepository.trackHasClickedContactUs(
            screen = ScreenEnum.ASSISTANT,
            contactReason = ERROR_CONTACT_REASON,
            contactType = mapChatAvailabilityToContactType(isChatAvailable),
            isRestaurantNumberProvided = null,
            orderId = orderNumber
        )
    }

    fun onErrorScreenVisitHelpCenterClicked() {
        assistantAnalyticsRepository.trackHasClickedVisitHelpCenter(
            screen = ScreenEnum.ASSISTANT,
            contactReason = ERROR_CONTACT_REASON,
            orderId = orderNumber
        )
    }

    /**
     * Main screen analytics events
     */

    fun onContactReasonsListPresentation() {
        // Same repository call as onContactReasonPresentation, but with a fixed screen name and a
        // null restaurant-number flag instead of the reason and a real flag.
        assistantAnalyticsRepository.trackAssistantScreenView(
            screenName = CONTACT_REASONS_SCREEN_NAME,
            isRestaurantNumberProvided = null,
            orderId = orderNumber
        )
    }

    fun onContactReasonSelected(reason: String) {
        assistantAnalyticsRepository.trackHasSelectedContactReason(
            screen = ScreenEnum.ASSISTANT,
            contactReason = reason,
            orderId = orderNumber
        )
    }

    /**
     * Contact reason analytics events
     */

    fun onContactReasonPresentation(
        reason: String,
        isRestaurantNumberAvailable: Boolean
    ) {
        assistantAnalyticsRepository.trackAssistantScreenView(
            screenName = reason,
            isRestaurantNumberProvided = isRestaurantNumberAvailable,
            orderId = orderNumber
        )
    }

    fun onCallRestaurantClicked(reason: String) {
        assistantAnalyticsRepository.trackHasClickedCallRestaurant(
            screen = ScreenEnum.ASSISTANT,
            contactReason = reason,
            orderId = orderNumber
        )
    }

    fun onContactUsClicked(
        reason: String,
        isChatAvailable: Boolean,
        isRestaurantNumberAvailable: Boolean
    ) {
        assistantAnalyticsRepository.trackHasClickedContactUs(
            screen = ScreenEnum.ASSISTANT,
            contactReason = reason,
            contactType = mapChatAvailabilityToContactType(isChatAvailable),
            isRestaurantNumberProvided = isRestaurantNumberAvailable,
            orderId = orderNumber
        )
    }

    fun onVisitHelpCenterClicked(reason: String) {
        assistantAnalyticsRepository.trackHasClickedVisitHelpCenter(
            screen = ScreenEnum.ASSISTANT,
            contactReason = reason,
            orderId = orderNumber
        )
    }

    /**
     * true becomes CHAT and false becomes EMAIL; no other contact type is produced here.
     */
    private fun mapChatAvailabilityToContactType(isChatAvailable: Boolean) =
        if (isChatAvailable) {
            AssistantContactTypeEnum.CHAT
        } else {
            AssistantContactTypeEnum.EMAIL
        }


    companion object {
        private const val CONTACT_REASONS_SCREEN_NAME = "contact_reasons"
        /**
         * Shared contact reason for all three error-screen events, so they report a single reason
         * whatever the user was viewing.
         */
        private const val ERROR_CONTACT_REASON = "error_message"
    }
}
