/*
 * Maps cart, menu and payment repository models onto the older deprecateddata types, with one
 * stateless function per kind of model. Each function builds a fresh target object and copies
 * fields across, turning order modes and algorithm types into their string form. No state is
 * shared between calls, so the functions can be called in any order.
 */
package com.telvinor.android.core.cart

import com.telvinor.android.deprecateddata.Choice
import com.telvinor.android.deprecateddata.DeliveryWindow
import com.telvinor.android.deprecateddata.Product
import com.telvinor.android.deprecateddata.ProductSize
import com.telvinor.android.domain.paymentmethod.PaymentMethod
import com.telvinor.android.repositories.cart.model.cartitems.CartProduct
import com.telvinor.android.repositories.menu.model.discounts.DiscountAbstract
import com.telvinor.android.repositories.menu.model.discounts.NthDiscount
import com.telvinor.android.repositories.menu.model.discounts.OrderDiscount
import com.telvinor.android.repositories.payment.PaymentMethodAbstract

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

object BasketProductsConverter {

    @JvmStatic
    fun convertCartProduct(product: CartProduct): Product {
        // The cart product carries exactly one size, so a single ProductSize is built here and
        // later used both as the only entry of sizesList and as selectedSize.
        val productSize = ProductSize().also {
            product.productSize.also { size ->
                it.name = size.name
                it.sizeid = size.id
                it.deliveryMethod = size.orderMode.type.toString()
                it.deliveryPrice = size.deliveryPrice
                it.pickupPrice = size.pickupPrice
                it.excludedFromMinimum = size.isExcludedFromMinCost
            }
        }

        val choices: MutableList<Choice> = ArrayList<Choice>()
        // When additions is null the loop is skipped and the product gets an empty choice list
        // rather than null.
        product.additions?.forEach { addition ->
            choices += Choice().apply {
                name = addition.name
                choiceID = addition.id
                deliveryPrice = addition.deliveryPrice
                pickupPrice = addition.pickupPrice
                excludedFromMinimum = addition.isExcludedFromMinCost
            }
        }

        val deliveryWindows: MutableList<DeliveryWindow> = ArrayList<DeliveryWindow>()
        // Times are rendered as 24-hour "HH:mm" with an English locale, so 9:05 pm becomes "21:05"
        // whatever the device locale is.
        val dateFormatter = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        // Each map entry is one weekday key with a list of time ranges; every range becomes its
        // own DeliveryWindow tagged with that key's string form, so two ranges on one day give two
        // windows.
        product.productGroup.category.availability.deliveryTimes.forEach { deliveryTimesEntry ->
            val deliveryDay = deliveryTimesEntry.key.toString()
            val deliveryTimes = deliveryTimesEntry.value

            deliveryTimes.forEach { deliveryTime ->
                deliveryWindows += DeliveryWindow().apply {
                    startTime = dateFormatter.format(deliveryTime.startTime.timeInMillis)
                    endTime = dateFormatter.format(deliveryTime.endTime.timeInMillis)
                    weekday = deliveryDay
                }
            }
        }

        return Product().also {
            it.name = product.name
            it.categoryName = product.productGroup.category.name
            it.available = product.isAvailable
            it.availabilityTimes = deliveryWindows
            it.exceptionTimes = product.productGroup.category.availability.exceptionDeliveryTimes

            // A new list is assigned before adding, so the product holds only this cart size.
            it.sizesList = ArrayList()
            it.sizesList.add(productSize)
            it.selectedSize = productSize
            it.selectedChoices = choices
        }
    }

    @JvmStatic
    fun convertAutoAddProduct(plasticBag: com.telvinor.android.repositories.menu.model.products.PlasticBag): com.telvinor.android.deprecateddata.PlasticBag {
        return com.telvinor.android.deprecateddata.PlasticBag().also {
            it.id = plasticBag.id
            it.name = plasticBag.name
            it.description = plasticBag.description
            it.deliveryPrice = plasticBag.deliveryPrice
            it.pickupPrice = plasticBag.pickupPrice
            it.deliveryMethod = plasticBag.orderMode.type.toString()
            // The amount starts at zero.
            it.eachAmount = BigDecimal.ZERO
        }
    }

    @JvmStatic
    fun convertDiscount(discount: DiscountAbstract): com.telvinor.android.deprecateddata.Discount {
        return com.telvinor.android.deprecateddata.Discount().also {
            it.type = discount.algorithmType.type.toString()
            it.name = discount.name
            it.description = discount.description

            // Only one of price, amount or percentage is filled from the same discount.amount
            // value, chosen by calculation type; any other type leaves all three unset.
            when (discount.calculationType) {
                DiscountAbstract.CalculationType.SPECIAL_PRICE -> it.price = discount.amount
                DiscountAbstract.CalculationType.AMOUNT -> it.amount = discount.amount
                DiscountAbstract.CalculationType.PERCENTAGE -> it.percentage = discount.amount
                else -> {}
            }
            it.calculateSideDishes = discount.isAdditionIncluded
            it.iDGroups = discount.sizeIds2D
            // A discount valid all week has no specific weekday
            it.weekday = discount.weekday.takeUnless { weekday ->
                weekday == DiscountAbstract.ALL_WEEK
            }?.toString()
            it.orderMode = discount.orderMode.type.toString()

            // Subtype-specific fields are copied only for the nth-item and whole-order discounts;
            // other subclasses keep the Discount defaults.
            when (discount) {
                is NthDiscount -> {
                    it.productNumber = discount.nth.toString()
                    it.isRepeat = discount.isRepeat
                }
                is OrderDiscount -> {
                    it.minimumAmount = discount.minAmount
                }
            }
        }
    }

    @JvmStatic
    fun convertPaymentMethods(paymentMethods: LinkedHashMap<Int, PaymentMethodAbstract>): List<PaymentMethod> =
        paymentMethods.values.map {
            PaymentMethod().also { paymentMethod ->
                paymentMethod.id = it.id.toString()
                paymentMethod.fixedCosts = it.transactionFixed
                paymentMethod.percentageCosts = it.transactionPercentage
            }
        }
}
