package com.telvinor.android.analytics

import javax.inject.Inject

/** Coordinates as the analytics events send them: "latitude,longitude", or "empty" when unknown. */
class AnalyticsTrackingCoordinatesMapper @Inject constructor() {

    fun map(latitude: Double?, longitude: Double?): String =
        if (latitude == null || longitude == null) "empty" else "$latitude,$longitude"
}
