/*
 * Turns restaurant list data into the rows a list screen shows. toCardList runs each item through
 * the main toCard, splits the cards into open and closed groups, and puts a localized section
 * header before each group that is not empty. toCard builds a Restaurant card from two things it
 * fills in as it goes: an ordered list of Detail chips and a spoken accessibility text. It picks
 * its branch from the opening status first and the order mode second, and every string comes from
 * TextProvider templates whose placeholders are filled with replace. The shorter toCard overloads
 * pass fixed defaults to the main one.
 */
package com.telvinor.android.core.restaurantlist

import com.telvinor.android.asCurrencyString
import com.telvinor.android.common.TextProvider
import com.telvinor.android.common.ext.asRating
import com.telvinor.android.common.ext.asRatingString
import com.telvinor.android.common.ext.formatKilometresToString
import com.telvinor.android.core.restaurantlist.RestaurantListCard.Restaurant
import com.telvinor.android.core.restaurantlist.RestaurantListCard.Restaurant.Detail
import com.telvinor.android.core.restaurantlist.RestaurantListCard.Restaurant.StampCardVariation
import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.repositories.addresses.AddressFormatterImpl
import com.telvinor.android.repositories.enums.OpeningStatus
import com.telvinor.android.repositories.restaurant.model.RestaurantList
import com.telvinor.android.repositories.restaurant.model.RestaurantListItem
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Result order is: open header, open cards, closed header, closed cards. A header is left out when
 * its group is empty, so an empty list gives an empty result. Items without stamp cards are forced
 * to StampCardVariation.Control whatever variation is passed. showFreeDeliveryFrom is forwarded as
 * toCard's showMinimumDeliveryFrom.
 */
@Deprecated("Use components in feature:order")
fun RestaurantList.toCardList(
    country: Country,
    language: Language,
    orderMode: OrderMode,
    selectedCuisine: String? = null,
    showFreeDeliveryFrom: Boolean = false,
    showEtaRanges: Boolean,
    stampCardVariation: Restaurant.StampCardVariation
): List<RestaurantListCard> {
    // Filled in display order. It is returned as is, so the caller gets this mutable list typed as
    // List.
    val cards: MutableList<RestaurantListCard> = mutableListOf()
    val items = map {
        it.toCard(
            country = country,
            language = language,
            orderMode = orderMode,
            showMinimumDeliveryFrom = showFreeDeliveryFrom,
            showEtaRanges = showEtaRanges,
            stampCardVariation = if (it.hasStampCards) stampCardVariation else StampCardVariation.Control
        )
    }

    // split the restaurants on whether they're open or closed
    val (openRestaurants, closedRestaurants) = items.partition { !it.isClosed }

    // partition keeps the input order inside each group, so the server's ranking holds within open
    // and within closed cards. The open header needs the group's size for its count.
    if (openRestaurants.isNotEmpty()) {
        val openRestaurantsTitle = getAvailableRestaurantsTitle(selectedCuisine, openRestaurants.size)
        cards.add(RestaurantListCard.SectionHeader(openRestaurantsTitle))
    }

    // Added after the header so that the header sits directly above the open cards.
    cards.addAll(openRestaurants)

    // if restaurants are closed, add header and restaurants to cards
    if (closedRestaurants.isNotEmpty()) {
        // The closed title depends only on the order mode, unlike the open title, which also uses
        // the cuisine and the count.
        val closedRestaurantsTitle = getClosedRestaurantsTitle(orderMode)
        cards.add(RestaurantListCard.SectionHeader(closedRestaurantsTitle))
    }
    cards.addAll(closedRestaurants)

    return cards
}

/**
 * Chooses one of four templates by whether a cuisine is given and whether the count is above one.
 * A count of 1, and also 0 or less, uses the singular template. Example: no cuisine and 5
 * restaurants replaces every "$" in order_from_restaurants with "5".
 */
fun getAvailableRestaurantsTitle(cuisineName: String?, restaurantsCount: Int): String =
    if (cuisineName == null) {
        if (restaurantsCount > 1) {
            val text =
                TextProvider.get("restaurants", "header", "order_from_restaurants")
            // The plain "$" placeholder is replaced wherever it occurs, not only at its first
            // position.
            text.replace("\$", restaurantsCount.toString())
        } else {
            TextProvider.get("restaurants", "header", "order_from_restaurants_single")
        }
    } else {
        if (restaurantsCount > 1) {
            val text =
                TextProvider.get(
                    "restaurants",
                    "header",
                    "order_cuisine_from_number_restaurants"
                )
            // The cuisine template uses named placeholders, filled one after the other: $cuisine
            // first, then $number.
            text.replace("\$cuisine", cuisineName)
                .replace("\$number", restaurantsCount.toString())
        } else {
            val text =
                TextProvider.get(
                    "restaurants",
                    "header",
                    "order_cuisine_from_restaurants_single"
                )
            text.replace("\$cuisine", cuisineName)
        }
    }

/**
 * Only PICKUP gets the pickup wording. Every other mode, dine-in included, gets
 * closed_for_delivery.
 */
fun getClosedRestaurantsTitle(orderMode: OrderMode): String =
    if (orderMode == OrderMode.PICKUP) {
        TextProvider.get("restaurants", "general", "closed_for_pickup")
    } else {
        TextProvider.get("restaurants", "general", "closed_for_delivery")
    }

/**
 * Builds the visible chips and the spoken description in step, so that most facts shown are also
 * announced. Chips end up in this order: the clock from the status, then chips for the mode, then
 * promoted, free delivery and stamp card. A closed restaurant gets only the red clock chip.
 */
@Deprecated("Use components in feature:order")
fun RestaurantListItem.toCard(
    country: Country,
    language: Language,
    orderMode: OrderMode,
    showMinimumDeliveryFrom: Boolean = false,
    showEtaRanges: Boolean = false,
    stampCardVariation: Restaurant.StampCardVariation = StampCardVariation.Control,
): Restaurant {
    val details = mutableListOf<Detail>()
    val accessibilityDescription = StringBuilder()

    // Only one status word is spoken. The priority is favorite, then new, then tip, the same order
    // the badge uses further down.
    if (isFavorite) {
        accessibilityDescription.append(
            TextProvider.get("restaurants", "restaurant", "favorite")
        )
            .append(". ")
    } else if (isNew) {
        accessibilityDescription
            .append(TextProvider.get("restaurants", "restaurant", "new"))
            .append(". ")
    } else if (isTip) {
        accessibilityDescription.append(TextProvider.get("restaurants", "restaurant", "tip"))
            .append(". ")
    }

    // Limited to three sub-cuisines. The same text is stored in the card's subCuisines field.
    val subCuisines = getSubCuisinesText(language, max = 3)
    // This part ends with "." and no space, so the rating text that follows is joined straight
    // onto it.
    accessibilityDescription.append(this.name)
        .append(". ")
        .append(subCuisines)
        .append(".")

    // A rating of exactly 0 counts as "no rating", and the review count is then not spoken.
    if (rating == 0F) {
        accessibilityDescription
            .append(TextProvider.get("accessibility", "review", "no_rating"))
            .append(". ")
    } else {
        // "#.#" keeps at most one decimal and drops a trailing zero: 4.0 becomes "4" and 3.7
        // becomes "3.7". The decimal separator follows the device's default locale.
        val decimalFormat = DecimalFormat("#.#")
        val ratingTitle = TextProvider.get("accessibility", "restaurant_list", "rating")
        accessibilityDescription
            .append(ratingTitle.replace("\$stars", decimalFormat.format(rating)))
            .append(", ")
            .append(
                TextProvider.get("menu", "review", "total_reviews")
                    .replace("\$number", ratingCount.toString())
            )
            .append(". ")
    }

    // Computed once for the branches below. The isClosed field calls getOpeningStatus again with
    // the same mode.
    val openingStatus = getOpeningStatus(orderMode)
    when (openingStatus) {
        OpeningStatus.OPEN -> {
            // Only delivery shows a clock chip for an open restaurant. Open pickup and dine-in
            // cards start with their distance chip instead.
            if (orderMode == OrderMode.DELIVERY) {
                // The range is used only when the flag is on and a range exists. For min 20 and
                // max 30, "$" becomes "20-30 ", and the trailing space sits inside the substituted
                // value.
                val delivery = if (showEtaRanges && estimatedDeliveryTimeRange != null) {
                    val minutesAbbreviation = TextProvider
                        .get("restaurants", "restaurant", "minutes_abbreviation")
                    minutesAbbreviation.replace(
                        "\$",
                        "${estimatedDeliveryTimeRange.let { "${it.min}-${it.max}" }} "
                    )
                } else {
                    val minutesAbbreviation = TextProvider
                        .get("restaurants", "restaurant", "minutes_abbreviation")
                    // Falls back to the single estimated time, for example "25 " in place of "$".
                    minutesAbbreviation.replace("\$", "$estimatedDeliveryTime ")
                }
                details.add(Detail(Detail.Icon.CLOCK, delivery))
            }
        }
        OpeningStatus.PREORDER -> {
            // The opening time is re-formatted from seconds precision to minutes, so "18:30:00"
            // becomes "18:30". Locale.ENGLISH keeps the digits and parsing the same whatever the
            // device language.
            val openingTimeParser = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
            val openingTimeFormatter = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            val formattedOpeningTime = try {
                // A blank or null time, or one that fails to parse, gives null. That leads to the
                // generic preorder text with no time.
                if (getOpeningTime(orderMode).isNullOrBlank()) {
                    null
                } else {
                    openingTimeFormatter.format(openingTimeParser.parse(getOpeningTime(orderMode)))
                }
            } catch (exception: ParseException) {
                null
            }
            if (formattedOpeningTime == null) {
                val text = TextProvider.get("restaurants", "restaurant", "preorder")
                details.add(Detail(Detail.Icon.CLOCK, text))
                val accessibilityOpensTime =
                    TextProvider.get("accessibility", "restaurant_list", "order_ahead_unknown")
                accessibilityDescription.append(accessibilityOpensTime)
                    .append(". ")
            } else {
                val text = TextProvider.get("restaurants", "restaurant", "preorder_time_abbrev")
                // The visible text is the short label with $time filled in. The accessibility text
                // below uses its own template with the same time.
                details.add(Detail(Detail.Icon.CLOCK, text.replace("\$time", formattedOpeningTime)))
                val accessibilityOpensTime =
                    TextProvider.get("accessibility", "restaurant_list", "order_ahead")
                accessibilityDescription.append(accessibilityOpensTime.replace("\$time", formattedOpeningTime))
                    .append(". ")
            }
        }
        OpeningStatus.CLOSED -> {
            // One key serves both the visible text (restaurants/general) and the spoken text
            // (accessibility/general), so the two stay matched.
            val pick =
                if (orderMode == OrderMode.PICKUP) "closed_for_pickup" else "closed_for_delivery"
            val text = TextProvider.get("restaurants", "general", pick)
            details.add(
                Detail(
                    Detail.Icon.CLOCK,
                    text,
                    textColor = Detail.Color.RED,
                    tintColor = Detail.Color.RED
                )
            )
            accessibilityDescription
                .append(TextProvider.get("accessibility", "general", pick))
                .append(". ")
        }
    }

    // Closed cards skip everything below: no costs, distance, address, promoted, free delivery or
    // stamp card chip. This also means a closed card never reaches the DELIVERY_AND_PICKUP
    // exception.
    if (openingStatus != OpeningStatus.CLOSED) {
        when (orderMode) {
            OrderMode.DELIVERY -> {
                // Formatted once and used for both the bike chip and the spoken delivery cost.
                val minimumDeliveryCostsStr = minimumDeliveryCosts.asCurrencyString(country, language)
                // compareTo is used instead of equals, so scale is ignored: 0.00 and 0 both count
                // as free. Which free word is shown, and whether it turns green, depends on
                // showMinimumDeliveryFrom.
                details.add(
                    Detail(
                        Detail.Icon.BIKE, if (minimumDeliveryCosts.compareTo(
                                BigDecimal.ZERO
                            ) == 0
                        ) {
                            if (showMinimumDeliveryFrom) {
                                TextProvider.get("restaurants", "restaurant_card", "free_single_word")
                            } else {
                                TextProvider.get("basket", "basket", "free")
                            }
                        } else {
                            minimumDeliveryCostsStr
                        },
                        textColor = if (showMinimumDeliveryFrom && minimumDeliveryCosts.compareTo(
                                BigDecimal.ZERO
                            ) == 0
                        ) Detail.Color.GREEN else null,
                        tintColor = if (showMinimumDeliveryFrom && minimumDeliveryCosts.compareTo(
                                BigDecimal.ZERO
                            ) == 0
                        ) Detail.Color.GREEN else null
                    )
                )

                // Matches the choice made for the clock chip, so the spoken ETA is a range only
                // when the chip shows one.
                if (showEtaRanges && estimatedDeliveryTimeRange != null) {
                    val etaRangeText = TextProvider.get("accessibility", "restaurant_list", "eta_range")
                    accessibilityDescription.append(
                        etaRangeText.replace("\$min", estimatedDeliveryTimeRange.min.toString())
                            .replace("\$max", estimatedDeliveryTimeRange.max.toString())
                    ).append(". ")
                } else {
                    val accessibilityAverageDeliveryTime = TextProvider
                        .get("accessibility", "restaurant_list", "average_delivery_time")
                    accessibilityDescription
                        .append(accessibilityAverageDeliveryTime.replace("\$minutes", "$estimatedDeliveryTime"))
                        .append(". ")
                }

                // Delivery costs are spoken only when positive. The bike chip above is shown even
                // when they are zero.
                if (minimumDeliveryCosts > BigDecimal.ZERO) {
                    accessibilityDescription
                        .append(", ")
                        .append(
                            TextProvider.get("accessibility", "restaurant_list", "delivery_costs")
                                .replace("\$costs", minimumDeliveryCostsStr)
                        )
                        .append(". ")
                }
                // A bag chip is added only for a positive minimum. Its text is the label, a space,
                // and the formatted amount.
                if (minimumOrderCosts > BigDecimal.ZERO) {
                    val minimumOrderCostsStr = minimumOrderCosts.asCurrencyString(country, language)

                    details.add(
                        Detail(
                            icon = Detail.Icon.BAG,
                            text = TextProvider.get("menu", "header", "minimum_costs") +
                                " $minimumOrderCostsStr"
                        )
                    )
                    accessibilityDescription
                        .append(", ")
                        .append(
                            TextProvider.get("accessibility", "restaurant_list", "minimum_order_amount")
                                .replace("\$costs", minimumOrderCostsStr)
                        )
                        .append(". ")
                }
            }
            OrderMode.PICKUP,
            OrderMode.DINE_IN -> {
                // Dine-in converts metres to kilometres (1500 becomes 1.5). Pickup uses distance
                // as it stands. Both are then formatted as kilometres.
                val distance = if (orderMode == OrderMode.DINE_IN) {
                    dineInDistanceFromUserLocationMetres / 1000.0
                } else {
                    this.distance
                }
                val distanceText = distance.formatKilometresToString(language.iso)
                details.add(
                    Detail(
                        icon = Detail.Icon.ARROW,
                        text = distanceText
                    )
                )
                // The distance chip is always added, but it is spoken only when the distance is
                // above 0.
                if (distance > 0) {
                    accessibilityDescription.append(distanceText).append(". ")
                }
                // A new formatter is created on each call. A null result still adds a marker chip
                // with empty text, but nothing is spoken unless the address is non-blank.
                val addressString = AddressFormatterImpl().invoke(
                    street = address.street,
                    houseNumber = address.houseNumber,
                    city = address.city,
                    countryCode = country.isoCode
                )
                details.add(
                    Detail(
                        icon = Detail.Icon.MARKER,
                        text = addressString ?: ""
                    )
                )
                if (addressString != null && addressString.isNotBlank()) {
                    accessibilityDescription.append(TextProvider.get("accessibility", "checkout", "address_button"))
                        .append(", ")
                        .append("$addressString. ")
                }
            }
            // The combined mode is not a valid input here. Callers must pass a single mode, or
            // this throws for any restaurant that is not closed.
            OrderMode.DELIVERY_AND_PICKUP -> throw IllegalStateException("delivery type should not be DELIVERY_AND_PICKUP")
        }

        if (isPromoted) {
            val promotedString = TextProvider.get("restaurants", "restaurant", "promoted")
            details.add(
                Detail(
                    icon = Detail.Icon.BOXED_ARROW,
                    text = promotedString
                )
            )
        }

        // The free-delivery-from chip needs delivery mode, the flag on, and a non-zero threshold.
        // For example, a threshold of 15 fills $costs with 15 in the country's currency format.
        if (orderMode == OrderMode.DELIVERY &&
            showMinimumDeliveryFrom &&
            minimumDeliveryCostFrom.compareTo(BigDecimal.ZERO) != 0
        ) {
            val minimumDeliveryCostFromStr = TextProvider.get("restaurants", "restaurant_card", "free_delivery_label")
                .replace("\$costs", minimumDeliveryCostFrom.asCurrencyString(country, language))

            details.add(
                Detail(
                    icon = Detail.Icon.FREE_DELIVERY,
                    text = minimumDeliveryCostFromStr,
                    textColor = Detail.Color.GREEN,
                    tintColor = Detail.Color.GREEN
                )
            )
        }

        // Only Variation2 adds the orange stamp card chip. Control, Variation1 and Variation3 add
        // nothing here, but the card still carries the variation.
        if (stampCardVariation == StampCardVariation.Variation2) {
            val stampCardSupportText = TextProvider.get("restaurants", "restaurant_card", "stampcard_support_label")

            details.add(
                Detail(
                    icon = Detail.Icon.STAMP_CARD,
                    text = stampCardSupportText,
                    textColor = Detail.Color.ORANGE,
                    tintColor = Detail.Color.ORANGE
                )
            )
        }
    }

    return Restaurant(
        id = this.id,
        name = this.name,
        logoImageUrl = this.logoImageUrl,
        headerImageUrl = this.headerImageUrl,
        badge = when {
            // The priority is the same as the spoken status word above, so the badge and the
            // spoken word always match.
            isFavorite -> Restaurant.Badge.FAVORITE
            isNew -> Restaurant.Badge.NEW
            isTip -> Restaurant.Badge.TIP
            else -> null
        },
        subCuisines = subCuisines,
        rating = this.rating.asRating(language.iso),
        ratingCount = this.ratingCount.asRatingString(language.iso),
        details = details,
        accessibilityDescription = accessibilityDescription.toString(),
        isClosed = getOpeningStatus(orderMode) == OpeningStatus.CLOSED,
        stampCardVariation = stampCardVariation
    )
}

/**
 * Passes false for both flags and Control as the stamp card variation to the main toCard.
 */
@Deprecated("Use components in feature:order")
fun RestaurantListItem.toCard(country: Country, language: Language, orderMode: OrderMode): Restaurant {
    return this.toCard(country, language, orderMode, false, false, StampCardVariation.Control)
}

/**
 * Like the three-argument overload, but forwards showFreeDeliveryFrom. ETA ranges stay off and the
 * variation is Control.
 */
@Deprecated("Use components in feature:order")
fun RestaurantListItem.toCard(
    country: Country,
    language: Language,
    orderMode: OrderMode,
    showFreeDeliveryFrom: Boolean
): Restaurant {
    return this.toCard(country, language, orderMode, showFreeDeliveryFrom, false, StampCardVariation.Control)
}

/**
 * Forwards both flags. Only the stamp card variation is fixed to Control.
 */
@Deprecated("Use components in feature:order")
fun RestaurantListItem.toCard(
    country: Country,
    language: Language,
    orderMode: OrderMode,
    showFreeDeliveryFrom: Boolean,
    showEtaRanges: Boolean
): Restaurant {
    return this.toCard(country, language, orderMode, showFreeDeliveryFrom, showEtaRanges, StampCardVariation.Control)
}

/** A row of the restaurant list: a section's title or a restaurant's card. */
sealed class RestaurantListCard {

    /**
     * The title is already localized and filled in by getAvailableRestaurantsTitle or
     * getClosedRestaurantsTitle.
     */
    data class SectionHeader(val title: String) : RestaurantListCard()

    /**
     * rating, ratingCount and subCuisines hold display text, not numbers. accessibilityDescription
     * is the full spoken text built in toCard.
     */
    data class Restaurant(
        val id: String,
        val name: String,
        val logoImageUrl: String?,
        val headerImageUrl: String?,
        val badge: Badge?,
        val subCuisines: String,
        val rating: String,
        val ratingCount: String,
        val details: List<Detail>,
        val accessibilityDescription: String,
        val isClosed: Boolean,
        val stampCardVariation: StampCardVariation
    ) : RestaurantListCard() {

        /**
         * Set from isFavorite, isNew and isTip in that priority order. It is null when none of
         * them is set.
         */
        enum class Badge { FAVORITE, NEW, TIP }

        /**
         * One icon-and-text chip on a card. Both colors stay null unless a branch in toCard sets
         * them: red when closed, green for free delivery, orange for stamp card.
         */
        data class Detail(
            val icon: Icon,
            val text: String,
            val textColor: Color? = null,
            val tintColor: Color? = null
        ) {
            /**
             * CLOCK marks opening or delivery time. BIKE marks delivery cost, BAG the minimum
             * order, and ARROW and MARKER the distance and address for pickup or dine-in.
             * BOXED_ARROW marks promoted restaurants.
             */
            enum class Icon { CLOCK, BIKE, BAG, ARROW, MARKER, BOXED_ARROW, FREE_DELIVERY, STAMP_CARD }

            enum class Color { RED, GREEN, ORANGE }
        }

        /**
         * In toCard only Variation2 changes the output. toCardList sends Control for any
         * restaurant without stamp cards.
         */
        enum class StampCardVariation { Control, Variation1, Variation2, Variation3 }
    }
}
