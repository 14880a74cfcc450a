package com.telvinor.android.repositories.restaurant.model

import com.telvinor.android.domain.config.model.SelectedLocation
import com.telvinor.android.repositories.payment.PaymentMethodAbstract
import com.telvinor.android.repositories.addresses.AddressFormatterImpl
import java.math.BigDecimal

class Restaurant(
    val id: String,
    val name: String,
    val chain: String?,
    private val onlinePayment: Boolean,
    val paymentMethods: LinkedHashMap<Int, PaymentMethodAbstract>,
    private val deliveryAreas: List<DeliveryArea>,
    val logoImageUrl: String? = null,
    val allowsTipping: Boolean = false,
    val tipDistributionPolicy: String? = null,
    val address: Address = Address()
) {
    /** The address on one line; null without a city unless [allowNullCity]. */
    fun getFormattedAddress(allowNullCity: Boolean = false): String? =
        if (address.city == null && !allowNullCity) null
        else AddressFormatterImpl()(address.street, address.houseNumber, address.postcode, address.city, "")

    class Address(
        val street: String? = null,
        val houseNumber: String? = null,
        val postcode: String? = null,
        val city: String? = null,
        val latitude: Double = 0.0,
        val longitude: Double = 0.0
    )

    fun allowsOnlinePayment() = onlinePayment

    /** The delivery terms for [location], or null when the restaurant does not deliver there. */
    fun getDeliveryDetails(location: SelectedLocation): DeliveryDetails? =
        deliveryAreas.firstOrNull { it.id == location.deliveryAreaId }
            ?.let { DeliveryDetails(it.minimumOrder, it.deliveryCosts) }

    class DeliveryArea(val id: String, val minimumOrder: BigDecimal, val deliveryCosts: List<DeliveryCostRange>)
}

/** A delivery cost of [cost] for orders from [from] up to the next range. */
class DeliveryCostRange(val from: BigDecimal, val cost: BigDecimal)

class DeliveryDetails(val minimumOrder: BigDecimal, val deliveryCosts: List<DeliveryCostRange>) {

    /** The cost of the range that [orderAmount] falls in. */
    fun deliveryCost(orderAmount: BigDecimal): BigDecimal =
        deliveryCosts.filter { it.from <= orderAmount }.maxByOrNull { it.from }?.cost ?: BigDecimal.ZERO
}
