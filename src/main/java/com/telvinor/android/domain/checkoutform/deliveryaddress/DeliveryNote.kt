package com.telvinor.android.domain.checkoutform.deliveryaddress

/**
 * The note for the courier entered at checkout.
 */
class DeliveryNote
