package com.telvinor.android.domain.ordertime

/**
 * A basket product that cannot be had at the chosen order time; [availableTime] is when it can.
 */
data class UnavailableProduct(val name: String, val availableTime: String)
