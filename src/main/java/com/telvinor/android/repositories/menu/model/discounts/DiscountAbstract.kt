package com.telvinor.android.repositories.menu.model.discounts

import com.telvinor.android.domain.ordermode.OrderMode
import java.math.BigDecimal

/**
 * A menu discount: [calculationType] says whether [amount] is a percentage off, an amount off or
 * a special price; it applies on [weekday] (a Calendar day, or [ALL_WEEK]) in [orderMode].
 */
abstract class DiscountAbstract(
    val name: String?,
    val description: String?,
    val calculationType: CalculationType,
    val amount: BigDecimal?,
    val isAdditionIncluded: Boolean,
    /** Groups of size ids the discount is on; empty for an order discount. */
    val sizeIds2D: List<List<String>>,
    val weekday: Int,
    val orderMode: OrderMode
) {
    abstract val algorithmType: AlgorithmType

    enum class CalculationType { SPECIAL_PRICE, AMOUNT, PERCENTAGE }

    enum class AlgorithmType(val type: String) { PRODUCT("product"), NTH("nth"), ORDER("order") }

    /** What this discount takes off [price], never more than the price. */
    fun reduction(price: BigDecimal): BigDecimal {
        val value = amount ?: BigDecimal.ZERO
        val off = when (calculationType) {
            CalculationType.PERCENTAGE -> price.multiply(value).movePointLeft(2)
            CalculationType.AMOUNT -> value
            CalculationType.SPECIAL_PRICE -> price.subtract(value)
        }
        return off.max(BigDecimal.ZERO).min(price)
    }

    companion object {
        const val ALL_WEEK = -1
    }
}

/** Takes [reduction] off every product of its size ids. */
class ProductDiscount(
    name: String?, description: String?, calculationType: CalculationType, amount: BigDecimal?,
    isAdditionIncluded: Boolean, sizeIds2D: List<List<String>>, weekday: Int, orderMode: OrderMode
) : DiscountAbstract(name, description, calculationType, amount, isAdditionIncluded, sizeIds2D, weekday, orderMode) {
    override val algorithmType get() = AlgorithmType.PRODUCT
}

/** Takes [reduction] off the [nth] product of its size ids (and every nth one when [isRepeat]). */
class NthDiscount(
    name: String?, description: String?, calculationType: CalculationType, amount: BigDecimal?,
    isAdditionIncluded: Boolean, sizeIds2D: List<List<String>>, weekday: Int, orderMode: OrderMode,
    val nth: Int,
    val isRepeat: Boolean
) : DiscountAbstract(name, description, calculationType, amount, isAdditionIncluded, sizeIds2D, weekday, orderMode) {
    override val algorithmType get() = AlgorithmType.NTH
}

/** Takes [reduction] off the products' total once it reaches [minAmount]. */
class OrderDiscount(
    name: String?, description: String?, calculationType: CalculationType, amount: BigDecimal?,
    weekday: Int, orderMode: OrderMode,
    val minAmount: BigDecimal
) : DiscountAbstract(name, description, calculationType, amount, true, emptyList(), weekday, orderMode) {
    override val algorithmType get() = AlgorithmType.ORDER
}
