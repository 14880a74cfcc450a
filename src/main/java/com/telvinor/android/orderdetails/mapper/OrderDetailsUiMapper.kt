/*
 * Turns an order, its restaurant, the plastic-bag product and an optional loyalty banner into the
 * order-details screen state, which is a header plus an ordered list of item models. While
 * loading, the list holds only skeletons. When no order arrived, it holds a single error item with
 * a retry button. Otherwise it stacks a tracker or order-number item, a promotion container, an
 * optional tipping container, the mode-specific info and the short receipt (their order depends on
 * whether the order is active) and customer support. It may then insert the loyalty banner at a
 * configured index. Callbacks passed in are not called during mapping; they are only captured in
 * the click lambdas of the items.
 */
package com.telvinor.android.orderdetails.mapper

import android.graphics.Color
import com.telvinor.android.asCurrencyString
import com.telvinor.android.common.TextProvider
import com.telvinor.android.domain.checkoutform.deliveryaddress.DeliveryAddress
import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.loyalty.model.LoyaltyBannerCopyDomainModel
import com.telvinor.android.domain.loyalty.model.LoyaltyBannerDomainModel
import com.telvinor.android.domain.orderdetails.OrderDetailsReferralScreen
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.orderdetails.R
import com.telvinor.android.orderdetails.uimodel.CustomerSupportUiModel
import com.telvinor.android.orderdetails.uimodel.HeaderUiModel
import com.telvinor.android.orderdetails.uimodel.ListItemUiModel
import com.telvinor.android.orderdetails.uimodel.OrderDetailsUiModel
import com.telvinor.android.orderdetails.uimodel.ReceiptItemUiModel
import com.telvinor.android.orderdetails.uimodel.ShareFoodTrackerUiModel
import com.telvinor.android.repositories.addresses.AddressFormatter
import com.telvinor.android.repositories.menu.model.products.PlasticBag
import com.telvinor.android.repositories.orderdetails.model.OrderDetails
import com.telvinor.android.repositories.orderdetails.model.OrderDetailsProduct
import com.telvinor.android.repositories.orderdetails.model.isActiveOrder
import com.telvinor.android.repositories.restaurant.model.Restaurant
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Holds no state besides the injected address formatter, which only
 * DeliveryAddress.getFormattedAddress uses, so one instance can map any number of orders.
 */
class OrderDetailsUiMapper @Inject constructor(private val addressFormatter: AddressFormatter) {

    /**
     * The checks run in a fixed order: isLoading wins even when orderDetails is present, then a
     * null order gives the error state, and only then is the full list built. The two early
     * returns build OrderDetailsUiModel without a customerSupportUiModel argument.
     */
    fun mapToUiModel(
        referralScreen: OrderDetailsReferralScreen,
        orderDetails: OrderDetails?,
        restaurant: Restaurant?,
        plasticBag: PlasticBag?,
        isLoading: Boolean,
        isReorderAvailable: Boolean?,
        loyaltyBannerDomain: LoyaltyBannerDomainModel?,
        country: Country,
        language: Language,
        retry: () -> Unit,
        reorder: () -> Unit,
        openOrderNumber: (String) -> Unit,
        shareOrder: (ShareFoodTrackerUiModel) -> Unit,
        openDetailedReceipt: () -> Unit,
        openMap: (String) -> Unit,
        openLoyaltyShop: () -> Unit,
        onLoyaltyBannerShown: () -> Unit,
    ): OrderDetailsUiModel {
        // Works as a flag, 0 or 1. The banner-position logic near the end reads it to learn
        // whether the tipping container took a slot in the list.
        var tippingBannerAdded = 0
        // The header is built before any branch so that all three return paths share it; it
        // depends only on the referral screen and the country.
        val headerUiModel = generateHeaderUiModel(
            referralScreen = referralScreen,
            country = country,
        )

        val listOfItemsUiModel: ArrayList<ListItemUiModel> =
            ArrayList()
        // Stays null for DELIVERY_AND_PICKUP and for a pickup order whose restaurant is null, and
        // then no info row is added.
        var orderModeInfoUiModel: ListItemUiModel? = null

        // Two skeleton rows stand in for the address block and the short receipt until loading
        // completes.
        if (isLoading) {
            listOfItemsUiModel.add(ListItemUiModel.AddressSkeleton)
            listOfItemsUiModel.add(ListItemUiModel.ShortReceipt.Skeleton)

            return OrderDetailsUiModel(
                headerUiModel = headerUiModel,
                listItemUiModel = listOfItemsUiModel,
            )
        }

        // Reached only once loading has ended, so a null order here means the fetch produced
        // nothing; the error item's button calls retry.
        if (orderDetails == null) {
            listOfItemsUiModel.add(generateEmptyScreenUiModel { retry() })

            return OrderDetailsUiModel(
                headerUiModel = headerUiModel,
                listItemUiModel = listOfItemsUiModel,
            )
        }

        // Dine-in orders always get the order-number item. Other modes get the tracker item only
        // when the URL is not blank, and with a blank URL the list starts with the promotion
        // container.
        if (orderDetails.orderMode == OrderMode.DINE_IN) {
            // Dine-In Order
            listOfItemsUiModel.add(generateOrderNumberUiModel(orderDetails, openOrderNumber))
        } else if (orderDetails.foodTrackerUrl.isNotBlank()) {
            // Any non Dine-In Order
            listOfItemsUiModel.add(
                generateFoodTrackerUiModel(
                    orderDetails = orderDetails,
                    country = country,
                    language = language,
                    foodTrackerShare = shareOrder,
                ),
            )
        }

        // Always added, so with a tracker present it sits at index 1; without a tracker or order
        // number it sits at index 0.
        listOfItemsUiModel.add(ListItemUiModel.PromotionBannerContainer)

        // Only delivery orders whose tipping is not expired get the container. For example,
        // tracker 0, promotion 1, tipping 2, and that is the slot TIPPING_EXPECTED_POSITION
        // accounts for.
        if (!orderDetails.tippingStatus.expired && orderDetails.orderMode == OrderMode.DELIVERY) {
            listOfItemsUiModel.add(ListItemUiModel.TippingContainer)
            tippingBannerAdded = 1
        }

        // The when covers every OrderMode; DELIVERY_AND_PICKUP deliberately produces no info row.
        when (orderDetails.orderMode) {
            OrderMode.DELIVERY -> {
                orderModeInfoUiModel = generateDeliveryInfoUiModel(orderDetails, country)
            }
            OrderMode.PICKUP -> {
                orderModeInfoUiModel = generatePickupInfoUiModel(orderDetails, restaurant, openMap)
            }
            OrderMode.DINE_IN -> {
                orderModeInfoUiModel = generateDineInInfoUiModel(orderDetails)
            }
            OrderMode.DELIVERY_AND_PICKUP -> Unit
        }

        // distinct() collapses equal products into one row, and the quantity comes from counting
        // equal entries in the full list. For example, products [A, A, B] give rows A with count 2
        // and B with count 1. Plastic-bag rows come back null and are dropped by mapNotNull.
        val receiptUiModelList = orderDetails.products.distinct()
            .mapNotNull { product -> generateReceiptItemUiModel(orderDetails, product, plasticBag, country, language) }

        // Comparing with true turns a null isReorderAvailable into false, which hides the reorder
        // button.
        val shortReceiptUiModel = generateShortReceiptUiModel(
            orderDetails = orderDetails,
            isReorderAvailable = isReorderAvailable == true,
            country = country,
            orderItems = receiptUiModelList,
            receiptOpen = openDetailedReceipt,
            reorderAction = reorder,
            language = language,
        )

        // Active orders show where the order goes before the receipt; finished orders lead with
        // the receipt and put the info row after it.
        if (orderDetails.isActiveOrder) {
            orderModeInfoUiModel?.let { listOfItemsUiModel.add(it) }
            listOfItemsUiModel.add(shortReceiptUiModel)
        } else {
            listOfItemsUiModel.add(shortReceiptUiModel)
            orderModeInfoUiModel?.let { listOfItemsUiModel.add(it) }
        }

        // Customer support is the last fixed item, so the banner index below is measured against a
        // list that already includes it.
        listOfItemsUiModel.add(ListItemUiModel.CustomerSupportContainer)

        val customerSupportUiModel = CustomerSupportUiModel(
            orderNumber = orderDetails.orderNumber,
            restaurantId = orderDetails.restaurantId,
            orderMode = orderDetails.orderMode.type,
        )

        // The banner needs a non-blank tracker URL, a banner domain model and non-null copy; if
        // any is missing, nothing is inserted.
        if (orderDetails.foodTrackerUrl.isNotBlank() && loyaltyBannerDomain != null) {
            loyaltyBannerDomain.copy?.let {
                // A missing position means index 0, the very top of the list.
                val positionUi = loyaltyBannerDomain.position ?: 0

                // Example: with a configured position of 4 and no tipping container, the banner
                // goes to index 3; a configured 2 stays 2 either way, because it lies before the
                // tipping slot.
                val position = if (tippingBannerAdded == 0 && positionUi >= TIPPING_EXPECTED_POSITION) {
                    (positionUi - 1) // the tipping container is missing, so later items move up by one
                } else {
                    positionUi
                }

                // Any position at or beyond the current size appends the banner, because
                // add(index, …) with an index greater than size throws IndexOutOfBoundsException.
                if (position >= listOfItemsUiModel.size) {
                    listOfItemsUiModel.add(generateLoyaltyBannerUiModel(it, onLoyaltyBannerShown, openLoyaltyShop))
                } else {
                    listOfItemsUiModel.add(position, generateLoyaltyBannerUiModel(it, onLoyaltyBannerShown, openLoyaltyShop))
                }
            }
        }

        return OrderDetailsUiModel(
            headerUiModel = headerUiModel,
            listItemUiModel = listOfItemsUiModel,
            customerSupportUiModel = customerSupportUiModel,
        )
    }

    /**
     * When opened from checkout, the header shows a close icon and the country logo; from anywhere
     * else it shows an up arrow and no logo.
     */
    private fun generateHeaderUiModel(
        referralScreen: OrderDetailsReferralScreen,
        country: Country,
    ): HeaderUiModel {
        return HeaderUiModel(
            title = TextProvider.get("order_details", "header", "title"),
            navigationDrawable = if (referralScreen == OrderDetailsReferralScreen.CHECKOUT) {
                R.drawable.ic_action_close_white
            } else {
                R.drawable.ic_action_up_white
            },
            countryLogoUrl = if (referralScreen == OrderDetailsReferralScreen.CHECKOUT) {
                country.logoUrl
            } else {
                null
            },
        )
    }

    /**
     * The retry lambda is wrapped again, so the item keeps its own reference to the callback
     * passed in.
     */
    private fun generateEmptyScreenUiModel(retry: () -> Unit): ListItemUiModel {
        return ListItemUiModel.EmptyScreen(
            title = TextProvider.get("order_details", "empty_state", "details_error_title"),
            text = TextProvider.get("order_details", "empty_state", "error_message"),
            buttonText = TextProvider.get("order_details", "empty_state", "error_button"),
            onActionClick = { retry() },
        )
    }

    /**
     * Clicking passes this order's number to the callback, so the caller does not need to keep the
     * order itself.
     */
    private fun generateOrderNumberUiModel(
        orderDetails: OrderDetails,
        orderNumberOpen: (String) -> Unit,
    ): ListItemUiModel {
        return ListItemUiModel.OrderNumber(
            restaurantName = orderDetails.restaurantName,
            orderNumber = orderDetails.orderNumber,
            onActionClick = { orderNumberOpen(orderDetails.orderNumber) },
        )
    }

    /**
     * Appends a lang query parameter with the language ISO code. A URL without "?" gets "?lang="
     * plus the code, and one that already has a query gets "&lang=". The share action hands the
     * whole order and the country to the callback.
     */
    private fun generateFoodTrackerUiModel(
        orderDetails: OrderDetails,
        country: Country,
        language: Language,
        foodTrackerShare: (ShareFoodTrackerUiModel) -> Unit,
    ): ListItemUiModel {
        return ListItemUiModel.FoodTracker(
            title = TextProvider.get("order_details", "empty_state", "details_error_title"),
            text = TextProvider.get("order_details", "empty_state", "error_message"),
            buttonText = TextProvider.get("order_details", "empty_state", "error_button"),
            foodTrackerUrl = orderDetails.foodTrackerUrl + getQueryCharacter(orderDetails.foodTrackerUrl) +
                "lang=" + language.iso,
            foodTrackerDelay = 10000L,
            onActionClick = { foodTrackerShare(ShareFoodTrackerUiModel(orderDetails, country)) },
        )
    }

    /**
     * Looks for "?" anywhere in the string to decide whether a query part already exists.
     */
    private fun getQueryCharacter(url: String): String {
        return if (url.contains("?")) {
            "&"
        } else {
            "?"
        }
    }

    /**
     * The title switches between present and past wording by isActiveOrder. The address falls back
     * to an empty string when the order has no delivery address or the formatter returns null, and
     * extraInfo falls back to an empty list.
     */
    private fun generateDeliveryInfoUiModel(
        orderDetails: OrderDetails,
        country: Country,
    ): ListItemUiModel {
        return ListItemUiModel.DeliveryInfo(
            title = if (orderDetails.isActiveOrder) {
                TextProvider.get("order_details", "details", "delivery_title_present")
            } else {
                TextProvider.get("order_details", "details", "delivery_title_past")
            },
            notesTitle = TextProvider.get("order_details", "details", "notes"),
            address = orderDetails.deliveryAddress
                ?.getFormattedAddress(country = country) ?: "",
            extraInfo = orderDetails.deliveryAddress?.getAddressExtraDetails() ?: listOf(),
            deliveryNote = orderDetails.deliveryNote,
        )
    }

    /**
     * Returns null when the restaurant is unknown, and mapToUiModel then leaves the info row out.
     * The return inside let exits this function with the PickUpInfo.
     */
    private fun generatePickupInfoUiModel(
        orderDetails: OrderDetails,
        restaurant: Restaurant?,
        pickupOpenMap: (String) -> Unit,
    ): ListItemUiModel? {
        return restaurant?.let {
            val restaurantAddress = it.getFormattedAddress(allowNullCity = true)

            // Builds a geo: URI from the restaurant coordinates and puts the formatted address in
            // q; the map callback receives this string when the button is clicked.
            val mapsQuery =
                "geo:${it.address.latitude},${it.address.longitude}?q=$restaurantAddress"

            return ListItemUiModel.PickUpInfo(
                title = if (orderDetails.isActiveOrder) {
                    TextProvider.get("order_details", "details", "pickup_title_present")
                } else {
                    TextProvider.get("order_details", "details", "pickup_title_past")
                },
                address = restaurantAddress,
                buttonText = TextProvider.get("order_details", "details", "button_open_in_maps"),
                onActionClick = { pickupOpenMap(mapsQuery) },
            )
        }
    }

    /**
     * Dine-in info reuses the delivery note as the location after removing the country's dine-in
     * description text from it.
     */
    private fun generateDineInInfoUiModel(orderDetails: OrderDetails): ListItemUiModel {
        return ListItemUiModel.DineInInfo(
            dineInInfo = TextProvider.get("order_details", "details", "dinein_info"),
            dineInNotes = if (orderDetails.isActiveOrder) {
                TextProvider.get("order_details", "details", "dinein_notes_present")
            } else {
                TextProvider.get("order_details", "details", "dinein_notes_past")
            },
            dineInLocation = getDineInLocation(orderDetails.deliveryNote),
            notesTitle = TextProvider.get("order_details", "details", "notes"),
            // Dine-in orders never show cooking notes
            cookingNotes = null,
        )
    }

    /**
     * Removes every occurrence of that text. For example, if the text is "Table " and the note is
     * "Table 12", the location is "12"; a note without the text comes back unchanged.
     */
    private fun getDineInLocation(deliveryNote: String): String {
        return deliveryNote.replace(
            TextProvider.getForCountry("checkout", "dine_in", "order_description"),
            "",
        )
    }

    /**
     * A product whose sizeId equals the plastic bag's id is hidden. The count uses the same
     * equality as distinct() in mapToUiModel, so each row shows the total quantity. The price is
     * count times unit price, so a 2.50 item with count 3 shows 7.50 formatted for the country and
     * language.
     */
    private fun generateReceiptItemUiModel(
        orderDetails: OrderDetails,
        product: OrderDetailsProduct,
        plasticBag: PlasticBag?,
        country: Country,
        language: Language,
    ): ReceiptItemUiModel? {
        return if (product.sizeId == plasticBag?.id) {
            // Hide plastic bag
            null
        } else {
            val count = orderDetails.products.count { it == product }
            ReceiptItemUiModel(
                count = count,
                productName = product.name,
                additions = product.additions.joinToString(", ") { "+${it.title}" },
                remark = product.remark,
                price = (BigDecimal.valueOf(count.toLong()) * product.price)
                    .asCurrencyString(country, language),
            )
        }
    }

    /**
     * The order number label comes from a text template whose "$order" placeholder is replaced
     * with the real number. The reorder model is null when reorder is unavailable, which the card
     * uses to hide that action.
     */
    private fun generateShortReceiptUiModel(
        orderDetails: OrderDetails,
        isReorderAvailable: Boolean,
        country: Country,
        orderItems: List<ReceiptItemUiModel>,
        receiptOpen: () -> Unit,
        reorderAction: () -> Unit,
        language: Language,
    ): ListItemUiModel {
        return ListItemUiModel.ShortReceipt.Card(
            restaurantImageUrl = orderDetails.restaurantLogoUrl,
            restaurantName = orderDetails.restaurantName,
            orderNumber = TextProvider.get("order_details", "details", "order_no")
                .replace("\$order", orderDetails.orderNumber),
            orderItems = orderItems,
            totalText = TextProvider.get("order_details", "details", "total"),
            totalPrice = orderDetails.totalPrice.asCurrencyString(country, language),
            receiptActionText = TextProvider.get("order_details", "details", "view_receipt"),
            onReceiptActionClick = { receiptOpen() },
            reOrderActionModel = if (!isReorderAvailable) {
                null
            } else {
                ListItemUiModel.ShortReceipt.Card.OrderAgainUiModel(
                    title = TextProvider.get("order_details", "details", "button_reorder"),
                    reorderAction = { reorderAction() },
                )
            },
        )
    }

    /**
     * Title, subtitle and footer are built the same way: texts are resolved from the page, section
     * and key given in the domain copy, and color and style are taken from each label's own
     * settings. The background color and icon tint are parsed as well, so any malformed color
     * string makes the whole banner mapping throw.
     */
    private fun generateLoyaltyBannerUiModel(
        domainModel: LoyaltyBannerCopyDomainModel,
        showBannerTracking: () -> Unit,
        action: () -> Unit,
    ): ListItemUiModel.LoyaltyBannerUiModel {

        // The text style is null when no enum entry has a matching type. The color is parsed and
        // can throw, see toColorInt.
        val title = ListItemUiModel.LoyaltyBannerUiModel.LabelStyleUiModel(
            text = TextProvider.get(
                page = domainModel.title.page,
                section = domainModel.title.section,
                key = domainModel.title.key,
            ),
            accessibilityText = TextProvider.get(
                page = domainModel.titleAccessibility.page,
                section = domainModel.titleAccessibility.section,
                key = domainModel.titleAccessibility.key,
            ),
            textColor = domainModel.title.color.toColorInt(),
            textStyle = ListItemUiModel.LoyaltyBannerUiModel.TextStyleUiEnum.values().firstOrNull {
                it.type == domainModel.title.style
            },
        )
        val subtitle = ListItemUiModel.LoyaltyBannerUiModel.LabelStyleUiModel(
            text = TextProvider.get(
                page = domainModel.subtitle.page,
                section = domainModel.subtitle.section,
                key = domainModel.subtitle.key,
            ),
            accessibilityText = TextProvider.get(
                page = domainModel.subtitleAccessibility.page,
                section = domainModel.subtitleAccessibility.section,
                key = domainModel.subtitleAccessibility.key,
            ),
            textColor = domainModel.subtitle.color.toColorInt(),
            textStyle = ListItemUiModel.LoyaltyBannerUiModel.TextStyleUiEnum.values()
                .firstOrNull { it.type == domainModel.subtitle.style },
        )
        val footer = ListItemUiModel.LoyaltyBannerUiModel.LabelStyleUiModel(
            text = TextProvider.get(
                page = domainModel.footer.page,
                section = domainModel.footer.section,
                key = domainModel.footer.key,
            ),
            accessibilityText = TextProvider.get(
                page = domainModel.footerAccessibility.page,
                section = domainModel.footerAccessibility.section,
                key = domainModel.footerAccessibility.key,
            ),
            textColor = domainModel.footer.color.toColorInt(),
            textStyle = ListItemUiModel.LoyaltyBannerUiModel.TextStyleUiEnum.values().firstOrNull {
                it.type == domainModel.footer.style
            },
        )
        return ListItemUiModel.LoyaltyBannerUiModel(
            title = title,
            subtitle = subtitle,
            footer = footer,
            backgroundColor = domainModel.background.color.toColorInt(),
            backgroundImage = domainModel.background.icon,
            image = domainModel.icon.value,
            tintImage = domainModel.icon.tint.toColorInt(),
            onBannerShown = showBannerTracking,
            onBannerClick = action,
        )
    }

    /**
     * Passes null as the formatter's second argument and turns a null result into an empty string,
     * so callers always receive a String.
     */
    private fun DeliveryAddress.getFormattedAddress(country: Country): String =
        addressFormatter(
            streetAndHouseNumber.text,
            null,
            postcode?.text,
            city.text,
            country.isoCode,
        ) ?: ""

    /**
     * Builds "label: value" lines in a fixed order and skips fields that are null or blank. The
     * stock line uses the same label key as floor.
     */
    private fun DeliveryAddress.getAddressExtraDetails(): List<String> {
        val list = mutableListOf<String>()
        apartmentName?.let { if (it.isNotBlank()) list.add(getFormattedLabel(TextProvider.get("order_details", "details", "address_apartment"), it)) }
        intercom?.let { if (it.isNotBlank()) list.add(getFormattedLabel(TextProvider.get("order_details", "details", "address_intercom"), it)) }
        accessCode?.let { if (it.isNotBlank()) list.add(getFormattedLabel(TextProvider.get("checkout2", "delivery_address", "label_access_code"), it)) }
        entrance?.let { if (it.isNotBlank()) list.add(getFormattedLabel(TextProvider.get("order_details", "details", "address_entrance"), it)) }
        floor?.let { if (it.isNotBlank()) list.add(getFormattedLabel(TextProvider.get("order_details", "details", "address_floor"), it)) }
        flatNumber?.let { if (it.isNotBlank()) list.add(getFormattedLabel(TextProvider.get("checkout2", "delivery_address", "label_flat_number"), it)) }
        door?.let { if (it.isNotBlank()) list.add(getFormattedLabel(TextProvider.get("checkout2", "delivery_address", "label_door"), it)) }
        stock?.let { if (it.isNotBlank()) list.add(getFormattedLabel(TextProvider.get("order_details", "details", "address_floor"), it)) }
        companyName?.let { if (it.isNotBlank()) list.add(getFormattedLabel(TextProvider.get("order_details", "details", "address_company"), it)) }

        return list
    }

    /**
     * For example, a label "Floor" with content "3" gives "Floor: 3".
     */
    private fun getFormattedLabel(label: String, content: String) =
        "$label: $content"

    /**
     * Returns an ARGB color int. Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB"
     * and throws IllegalArgumentException for anything it cannot parse.
     */
    private fun String.toColorInt(): Int {
        return Color.parseColor(this)
    }

    companion object {
        // Banner positions at or after this index move up by one when no tipping container is shown
        private const val TIPPING_EXPECTED_POSITION = 3
    }
}
