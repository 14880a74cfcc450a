package com.telvinor.android.analytics

import javax.inject.Inject

/** Maps how far the menu list was scrolled for analytics; no job here calls it. */
class AnalyticsListScrollDepthMapper @Inject constructor()
