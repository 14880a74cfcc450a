/*
 * Holds the legacy basket model and the classes for products, sizes, side dishes, bags and
 * discounts. A basket is a list of products. Each product works out its price from its selected
 * size and its chosen side dishes, using the delivery or the pickup price. For a given delivery
 * time, the basket can report which products cannot be ordered, with their time windows joined
 * into readable text.
 */
package com.telvinor.android.deprecateddata

import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.domain.ordertime.UnavailableProduct
import com.telvinor.android.getTimeString
import java.math.BigDecimal
import java.util.Calendar

/** The products in a restaurant's basket, one entry per item (a size ordered twice is in it twice). */
class Basket : ArrayList<Product>() {

    /**
     * The products that can't be had at [deliveryTime]: switched off, or with availability times
     * none of which (weekday as a Calendar day, times "HH:mm") holds it. Null when there are none.
     */
    fun getUnavailableProducts(serverTime: Calendar, deliveryTime: Calendar): List<UnavailableProduct>? {
        // Calendar counts weekdays from 1 for Sunday to 7 for Saturday. The number is compared as
        // text with each window's weekday string, so a Tuesday delivery gives "3".
        val weekday = deliveryTime.get(Calendar.DAY_OF_WEEK).toString()
        // The window bounds are compared with this value as strings, so the comparison only works
        // when both sides use the same zero-padded form. "09:30" < "10:00" holds, but "9:30" would
        // sort after "10:00".
        val time = deliveryTime.getTimeString()
        // A product counts as unavailable when it is switched off, or when it has windows and none
        // of them matches. A product with no windows is always available. The start time is
        // inclusive and the end time exclusive. Example: with the window "3" 11:00-14:00, a
        // Tuesday delivery at 11:00 is available and one at 14:00 is not.
        return filter { product ->
            !product.available || (product.availabilityTimes.isNotEmpty() &&
                product.availabilityTimes.none { it.weekday == weekday && time >= it.startTime && time < it.endTime })
        }.map { product ->
            UnavailableProduct(
                product.name.orEmpty(),
                product.availabilityTimes.joinToString(", ") { "${it.startTime}-${it.endTime}" }
            )
        }.takeIf { it.isNotEmpty() }
    }
}

/**
 * One basket entry: a product with exactly one chosen size and any number of chosen side dishes.
 * Example: a 8.50 delivery size plus choices of 1.00 and 0.50 gives getPrice(DELIVERY) of 10.00.
 * With no choices, the price is the size's price alone.
 */
class Product {
    var name: String? = null
    var categoryName: String? = null
    var available: Boolean = true
    /**
     * Read by getUnavailableProducts. An empty list means the product has no time limits.
     */
    var availabilityTimes: MutableList<DeliveryWindow> = ArrayList()
    var exceptionTimes: List<String>? = null
    var sizesList: MutableList<ProductSize> = ArrayList()
    /**
     * lateinit, so calling getPrice before a size is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedSize: ProductSize
    var selectedChoices: List<Choice> = ArrayList()
    var remark: String? = null

    /** The size's price plus its side dishes' prices, for [orderMode]. */
    fun getPrice(orderMode: OrderMode): BigDecimal =
        selectedChoices.fold(selectedSize.getPrice(orderMode)) { sum, choice -> sum.add(choice.getPrice(orderMode)) }
}

/**
 * Base class for items that have separate delivery and pickup prices. Both prices start at zero,
 * so an item whose prices were never set adds nothing to a total.
 */
open class PricedItem {
    var name: String? = null
    var deliveryPrice: BigDecimal = BigDecimal.ZERO
    var pickupPrice: BigDecimal = BigDecimal.ZERO
    var excludedFromMinimum: Boolean = false

    /**
     * Every order mode other than DELIVERY gets the pickup price.
     */
    fun getPrice(orderMode: OrderMode): BigDecimal =
        if (orderMode == OrderMode.DELIVERY) deliveryPrice else pickupPrice
}

class ProductSize : PricedItem() {
    var sizeid: String = ""
    var deliveryMethod: String = ""
}

class Choice : PricedItem() {
    var choiceID: String? = null
}

/**
 * One availability window. The weekday holds a Calendar day number as text, and the start and end
 * hold time strings. getUnavailableProducts treats the start as inclusive and the end as
 * exclusive.
 */
class DeliveryWindow {
    var startTime: String = ""
    var endTime: String = ""
    var weekday: String = ""
}

class PlasticBag {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var deliveryPrice: BigDecimal = BigDecimal.ZERO
    var pickupPrice: BigDecimal = BigDecimal.ZERO
    var deliveryMethod: String = ""
    var eachAmount: BigDecimal = BigDecimal.ZERO
}

class Discount {
    var type: String = ""
    var name: String? = null
    var description: String? = null
    var price: BigDecimal? = null
    var amount: BigDecimal? = null
    var percentage: BigDecimal? = null
    var calculateSideDishes: Boolean = false
    var iDGroups: List<List<String>> = emptyList()
    var weekday: String? = null
    var orderMode: String = ""
    var productNumber: String = ""
    var isRepeat: Boolean = false
    var minimumAmount: BigDecimal? = null
}
