package com.telvinor.android.repository.placeorder

/**
 * The Google Pay payment data that goes with an order.
 */
data class GooglePayRequestDomainModel(
    val token: String,
    val accountVerified: Boolean,
    val cardHolderAuthenticated: Boolean
)
