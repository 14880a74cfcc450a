package com.telvinor.android.analytics

import javax.inject.Inject

/** Maps a checkout card's error message for analytics; the place-order job sends none. */
class AnalyticsCheckoutCardErrorMessageMapper @Inject constructor()
