package com.telvinor.android.analytics

import javax.inject.Inject

/** Maps a checkout form error's type for analytics; the place-order job sends none. */
class AnalyticsFormErrorTypeMapper @Inject constructor()
