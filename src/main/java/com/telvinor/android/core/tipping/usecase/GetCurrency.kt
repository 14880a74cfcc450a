package com.telvinor.android.core.tipping.usecase

import javax.inject.Inject

/** The currency a tip is paid in; no job here calls it. */
class GetCurrency @Inject constructor()
