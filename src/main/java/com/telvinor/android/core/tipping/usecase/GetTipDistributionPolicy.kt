package com.telvinor.android.core.tipping.usecase

import javax.inject.Inject

/** How the restaurant shares tips; no job here calls it. */
class GetTipDistributionPolicy @Inject constructor()
