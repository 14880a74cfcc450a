package com.telvinor.android.usecase

import javax.inject.Inject

/** Pays the driver's tip; no job here calls it. */
class PlaceTipPayment @Inject constructor()
