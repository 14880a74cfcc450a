/*
 * Names each tracked event by a string resource, so the event name sent to Firebase lives in
 * resources rather than in code. TrackingManager passes these titles, with their parameters,
 * straight to the tracker. Adding an event needs both an entry here and its string resource, or
 * the build fails.
 */
package com.telvinor.android.analytics

import androidx.annotation.StringRes
import com.telvinor.android.R

/**
 * firebase is the string resource with the event's name in Firebase Analytics.
 */
enum class AnalyticsEventTitle(@StringRes val firebase: Int) {
    HAS_SEEN_ERROR_MESSAGE(R.string.analytics_event_has_seen_error_message),
    HAS_SELECTED_CONTACT_REASON(R.string.analytics_event_has_selected_contact_reason),
    HAS_CLICKED_CALL_RESTAURANT(R.string.analytics_event_has_clicked_call_restaurant),
    HAS_CLICKED_VISIT_HELP_CENTER(R.string.analytics_event_has_clicked_visit_help_center),
    HAS_CLICKED_CONTACT_US(R.string.analytics_event_has_clicked_contact_us),
    HAS_CLICKED_ADD_VOUCHER(R.string.analytics_event_has_clicked_add_voucher),
    HAS_EXPANDED_CARD(R.string.analytics_event_has_expanded_card),
    HAS_SAVED_PAYMENT_METHOD(R.string.analytics_event_has_saved_payment_method),
    PAYMENT_ERROR(R.string.analytics_event_payment_error),
    HAS_USED_GEOLOCATION_FALLBACK(R.string.analytics_event_has_used_geolocation_fallback),
    HAS_CLICKED_NEW_ORDER(R.string.analytics_event_has_clicked_new_order)
}
