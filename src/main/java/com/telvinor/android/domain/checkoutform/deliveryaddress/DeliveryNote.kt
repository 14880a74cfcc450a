package com.telvinor.android.domain.checkoutform.deliveryaddress

/**
 * The note for the courier entered at checkout.
 */
data class DeliveryNote(val deliveryNote: String, val persist: Boolean, val shouldShowPlaceholder: Boolean)
