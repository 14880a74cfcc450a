package com.telvinor.android.analytics

import com.telvinor.android.analytics.google.FirebaseTracker
import javax.inject.Inject

/** Sends the checkout's events and screens to the app's tracker. */
class TrackingManager @Inject constructor(private val firebaseTracker: FirebaseTracker) {

    fun trackHasClickedAddVoucher(title: AnalyticsEventTitle, checkoutType: AnalyticsCheckoutType) {
        firebaseTracker.trackEvent(title, AnalyticsParams(mapOf("checkout_type" to checkoutType.value)))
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

    fun trackScreenName(screenName: Int) {
        firebaseTracker.trackScreenView(screenName)
    }
}
