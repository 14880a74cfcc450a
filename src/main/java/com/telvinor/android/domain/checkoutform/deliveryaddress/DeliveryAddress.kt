package com.telvinor.android.domain.checkoutform.deliveryaddress

/**
 * A delivery address entered at checkout.
 */
class DeliveryAddress
