package com.telvinor.android.usecase

import javax.inject.Inject

/** Clears the stored order details after a tip; no job here calls it. */
class ClearOrderDetails @Inject constructor()
