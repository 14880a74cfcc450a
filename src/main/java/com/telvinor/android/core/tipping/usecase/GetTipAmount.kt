package com.telvinor.android.core.tipping.usecase

import javax.inject.Inject

/** The tip amount chosen; no job here calls it. */
class GetTipAmount @Inject constructor()
