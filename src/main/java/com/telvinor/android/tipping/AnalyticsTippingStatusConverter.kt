package com.telvinor.android.tipping

import javax.inject.Inject

/** Converts the tipping status for analytics; no job here calls it. */
class AnalyticsTippingStatusConverter @Inject constructor()
