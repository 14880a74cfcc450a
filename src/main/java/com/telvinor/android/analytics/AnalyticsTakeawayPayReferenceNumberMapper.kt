package com.telvinor.android.analytics

import javax.inject.Inject

/** Maps a Takeaway Pay reference number for analytics; the place-order job sends none. */
class AnalyticsTakeawayPayReferenceNumberMapper @Inject constructor()
