package com.telvinor.android.analytics

import javax.inject.Inject

/** What was done with an empty geocoding result, as the analytics events name it. */
class AnalyticsEmptyCoordinatesMethodMapper @Inject constructor() {

    fun map(emptyResultHandlingMethod: String): String = emptyResultHandlingMethod.lowercase()
}
