/*
 * Describes the order details screen as data: a header, an ordered list of rows from the sealed
 * ListItemUiModel, and optional customer support data. Rows carry texts that are already
 * formatted, together with click callbacks, so the screen only draws them and calls back. The
 * objects without fields mark a row by its kind alone.
 */
package com.telvinor.android.orderdetails.uimodel

import androidx.annotation.DrawableRes
import com.telvinor.android.domain.country.Country
import com.telvinor.android.repositories.orderdetails.model.OrderDetails

/** The order details screen: its header, its rows and the customer support data. */
data class OrderDetailsUiModel(
    val headerUiModel: HeaderUiModel,
    val listItemUiModel: List<ListItemUiModel>,
    val customerSupportUiModel: CustomerSupportUiModel? = null
)

data class HeaderUiModel(val title: String, @DrawableRes val navigationDrawable: Int, val countryLogoUrl: String?)

/**
 * Price and additions arrive as finished strings; productName and remark may be null.
 */
data class ReceiptItemUiModel(val count: Int, val productName: String?, val additions: String, val remark: String?, val price: String)

/** What sharing the food tracker needs. */
class ShareFoodTrackerUiModel(val orderDetails: OrderDetails, val country: Country)

/** The rows of the order details screen. */
sealed class ListItemUiModel {
    /**
     * These four objects carry no data, so each one stands for a single row kind and compares
     * equal only to itself.
     */
    object AddressSkeleton : ListItemUiModel()
    object PromotionBannerContainer : ListItemUiModel()
    object TippingContainer : ListItemUiModel()
    object CustomerSupportContainer : ListItemUiModel()

    /**
     * Data-class equality also compares the lambda fields, so two rows with the same texts but
     * different callback instances are not equal.
     */
    data class EmptyScreen(val title: String, val text: String, val buttonText: String, val onActionClick: () -> Unit) :
        ListItemUiModel()

    data class OrderNumber(val restaurantName: String, val orderNumber: String, val onActionClick: () -> Unit) :
        ListItemUiModel()

    data class FoodTracker(
        val title: String,
        val text: String,
        val buttonText: String,
        val foodTrackerUrl: String,
        val foodTrackerDelay: Long,
        val onActionClick: () -> Unit
    ) : ListItemUiModel()

    /**
     * Unlike cookingNotes in DineInInfo, deliveryNote is non-null, so a missing note has to be
     * passed as some string.
     */
    data class DeliveryInfo(
        val title: String,
        val notesTitle: String,
        val address: String,
        val extraInfo: List<String>,
        val deliveryNote: String
    ) : ListItemUiModel()

    /**
     * address may be null here, unlike in DeliveryInfo.
     */
    data class PickUpInfo(val title: String, val address: String?, val buttonText: String, val onActionClick: () -> Unit) :
        ListItemUiModel()

    data class DineInInfo(
        val dineInInfo: String,
        val dineInNotes: String,
        val dineInLocation: String,
        val notesTitle: String,
        val cookingNotes: String?
    ) : ListItemUiModel()

    /**
     * Skeleton carries no data; Card carries the full short receipt.
     */
    sealed class ShortReceipt : ListItemUiModel() {
        object Skeleton : ShortReceipt()

        data class Card(
            val restaurantImageUrl: String?,
            val restaurantName: String,
            val orderNumber: String,
            val orderItems: List<ReceiptItemUiModel>,
            val totalText: String,
            val totalPrice: String,
            val receiptActionText: String,
            val onReceiptActionClick: () -> Unit,
            val reOrderActionModel: OrderAgainUiModel?
        ) : ShortReceipt() {
            /**
             * The card's reOrderActionModel is null when no order-again action is offered.
             */
            data class OrderAgainUiModel(val title: String, val reorderAction: () -> Unit)
        }
    }

    data class LoyaltyBannerUiModel(
        val title: LabelStyleUiModel,
        val subtitle: LabelStyleUiModel,
        val footer: LabelStyleUiModel,
        val backgroundColor: Int,
        val backgroundImage: String?,
        val image: String?,
        val tintImage: Int,
        val onBannerShown: () -> Unit,
        val onBannerClick: () -> Unit
    ) : ListItemUiModel() {
        /**
         * textStyle may be null, which leaves the label's style unset.
         */
        data class LabelStyleUiModel(val text: String, val accessibilityText: String, val textColor: Int, val textStyle: TextStyleUiEnum?)

        /**
         * type holds a lowercase name for each style, for example "bold" for BOLD.
         */
        enum class TextStyleUiEnum(val type: String) { BOLD("bold"), REGULAR("regular") }
    }
}
