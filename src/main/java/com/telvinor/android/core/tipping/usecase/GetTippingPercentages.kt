package com.telvinor.android.core.tipping.usecase

import javax.inject.Inject

/** The tip percentages offered; no job here calls it. */
class GetTippingPercentages @Inject constructor()
