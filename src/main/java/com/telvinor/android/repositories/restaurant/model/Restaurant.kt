package com.telvinor.android.repositories.restaurant.model

import com.telvinor.android.domain.config.model.SelectedLocation
import com.telvinor.android.repositories.payment.PaymentMethodAbstract
import com.telvinor.android.repositories.addresses.AddressFormatterImpl
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.getTimeString
import java.math.BigDecimal
import java.util.Calendar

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
            ?.let { DeliveryDetails(it.minimumOrder, it.deliveryCosts, it.id) }

    /**
     * The times an order can be placed for, from [serverTime] (as soon as possible) and then every
     * quarter hour until the end of that day: the time string ("HH:mm") with its moment in millis.
     */
    fun getPossibleOrderTimes(serverTime: Calendar, orderMode: OrderMode): Map<String, Long> {
        val time = serverTime.clone() as Calendar
        val times = linkedMapOf(time.getTimeString() to time.timeInMillis)
        time.set(Calendar.SECOND, 0)
        time.set(Calendar.MILLISECOND, 0)
        time.add(Calendar.MINUTE, 15 - time.get(Calendar.MINUTE) % 15)
        while (time.get(Calendar.DAY_OF_YEAR) == serverTime.get(Calendar.DAY_OF_YEAR)) {
            times[time.getTimeString()] = time.timeInMillis
            time.add(Calendar.MINUTE, 15)
        }
        return times
    }

    class DeliveryArea(val id: String, val minimumOrder: BigDecimal, val deliveryCosts: List<DeliveryCostRange>)
}

/** A delivery cost of [cost] for orders from [from] up to the next range. */
class DeliveryCostRange(val from: BigDecimal, val cost: BigDecimal)

class DeliveryDetails(val minimumOrder: BigDecimal, val deliveryCosts: List<DeliveryCostRange>, val deliveryAreaId: String) {

    /** The cost of the range that [orderAmount] falls in. */
    fun deliveryCost(orderAmount: BigDecimal): BigDecimal =
        deliveryCosts.filter { it.from <= orderAmount }.maxByOrNull { it.from }?.cost ?: BigDecimal.ZERO
}
