/*
 * Exposes six AnalyticsEventTitle constants as properties of an injectable object. Each property
 * holds the enum constant with the matching name.
 */
package com.telvinor.android.analytics

import javax.inject.Inject

/** The event titles the view models send. */
class AnalyticsTitleManager @Inject constructor() {
    val hasClickedAddVoucher = AnalyticsEventTitle.HAS_CLICKED_ADD_VOUCHER
    val hasExpandedCard = AnalyticsEventTitle.HAS_EXPANDED_CARD
    val hasSavedPaymentMethod = AnalyticsEventTitle.HAS_SAVED_PAYMENT_METHOD
    val paymentError = AnalyticsEventTitle.PAYMENT_ERROR
    val hasUsedGeolocationFallback = AnalyticsEventTitle.HAS_USED_GEOLOCATION_FALLBACK
    val hasClickedNewOrder = AnalyticsEventTitle.HAS_CLICKED_NEW_ORDER
}
