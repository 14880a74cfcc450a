package com.telvinor.android.core.checkout.ordertime

import javax.inject.Inject

/** The order times offered at checkout; the place-order job shows no picker. */
class GetAvailableTimesForOrder @Inject constructor()
