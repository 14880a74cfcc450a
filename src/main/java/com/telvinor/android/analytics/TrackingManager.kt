/*
 * Builds each checkout event's parameter map from typed values and passes it, with the event's
 * title, to the injected FirebaseTracker. Screen views go through trackScreenView using a string
 * resource id. Every method uses fixed parameter names, so renaming a key changes what analytics
 * receives. Enums are sent as their value strings, and nullable inputs such as delivery type and
 * fallback reason go into the map as null when they are absent.
 */
package com.telvinor.android.analytics

import com.telvinor.android.analytics.google.FirebaseTracker
import com.telvinor.android.model.FallbackReason
import com.telvinor.android.model.FallbackType
import javax.inject.Inject

/** Sends the checkout's events and screens to the app's tracker. */
class TrackingManager @Inject constructor(private val firebaseTracker: FirebaseTracker) {

    fun trackHasClickedAddVoucher(title: AnalyticsEventTitle, checkoutType: AnalyticsCheckoutType) {
        firebaseTracker.trackEvent(title, AnalyticsParams(mapOf("checkout_type" to checkoutType.value)))
    }

    fun trackHasClickedNewOrder(title: AnalyticsEventTitle, orderDetailsType: AnalyticsOrderDetailsType) {
        firebaseTracker.trackEvent(title, AnalyticsParams(mapOf("order_details_type" to orderDetailsType.value)))
    }

    fun trackHasExpandedCard(
        title: AnalyticsEventTitle,
        cardName: AnalyticsCheckoutCardName,
        deliveryType: String,
        checkoutType: AnalyticsCheckoutType
    ) {
        firebaseTracker.trackEvent(
            title,
            AnalyticsParams(mapOf("card_name" to cardName.value, "delivery_type" to deliveryType, "checkout_type" to checkoutType.value))
        )
    }

    fun trackHasSavedPaymentMethod(title: AnalyticsEventTitle, paymentMethod: AnalyticsPaymentMethod) {
        firebaseTracker.trackEvent(title, AnalyticsParams(mapOf("payment_method" to paymentMethod.value)))
    }

    fun trackPaymentError(
        title: AnalyticsEventTitle,
        paymentMethod: AnalyticsPaymentMethod,
        paymentStatus: AnalyticsPaymentStatus,
        deliveryType: String?,
        checkoutType: AnalyticsCheckoutType
    ) {
        firebaseTracker.trackEvent(
            title,
            AnalyticsParams(
                mapOf(
                    "payment_method" to paymentMethod.value,
                    "payment_status" to paymentStatus.value,
                    "delivery_type" to deliveryType,
                    "checkout_type" to checkoutType.value
                )
            )
        )
    }

    /**
     * coordinates and emptyCoordinatesMethod arrive as already mapped strings, for example
     * "52.1,4.3" or "empty" from AnalyticsTrackingCoordinatesMapper. success is put into the map
     * as a Boolean.
     */
    fun trackHasUsedGeolocationFallback(
        title: AnalyticsEventTitle,
        fallbackType: FallbackType,
        success: Boolean,
        fallbackReason: FallbackReason?,
        screenName: AnalyticsScreenName,
        coordinates: String,
        emptyCoordinatesMethod: String
    ) {
        firebaseTracker.trackEvent(
            title,
            AnalyticsParams(
                mapOf(
                    "fallback_type" to fallbackType.value, "success" to success, "fallback_reason" to fallbackReason?.value,
                    "screen_name" to screenName.value, "coordinates" to coordinates, "empty_coordinates_method" to emptyCoordinatesMethod
                )
            )
        )
    }

    /**
     * screenName is a string resource id, such as AnalyticsScreenNameManager.voucher, not the text
     * itself.
     */
    fun trackScreenName(screenName: Int) {
        firebaseTracker.trackScreenView(screenName)
    }
}
