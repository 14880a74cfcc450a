/*
 * Turns a fixed three-restaurant list into cards through SortingTransformationLambda and
 * toCardList, then checks the section headers, the order within each section, the best-match flags
 * and the stamp-card labels. item() fills every field with a constant except the id, the rating,
 * the delivery opening status and the stamp-card flag, so only those drive the results. It runs as
 * a plain JUnit test, computing everything in memory.
 */
package com.telvinor.android.core.restaurantlist

import com.telvinor.android.core.restaurantlist.RestaurantListCard.Restaurant.Detail
import com.telvinor.android.core.restaurantlist.RestaurantListCard.Restaurant.StampCardVariation
import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.repositories.enums.OpeningStatus
import com.telvinor.android.repositories.enums.SortingValue
import com.telvinor.android.repositories.restaurant.model.RestaurantAddress
import com.telvinor.android.repositories.restaurant.model.RestaurantListItem
import com.telvinor.android.repositories.restaurant.model.toRestaurantList
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** The card list's sections and order, and the stamp-card variation's label. */
class RestaurantListCardTest {

    /**
     * The id doubles as the name, and the opening status is given only for DELIVERY, the mode
     * cards() asks for.
     */
    private fun item(id: String, rating: Float, status: OpeningStatus, stampCards: Boolean = false) = RestaurantListItem(
        id = id, name = id, logoImageUrl = null, headerImageUrl = null, cuisines = emptyList(), rating = rating,
        ratingCount = 1, estimatedDeliveryTime = 30, estimatedDeliveryTimeRange = null,
        minimumDeliveryCosts = BigDecimal.ONE, minimumDeliveryCostFrom = BigDecimal.ZERO, minimumOrderCosts = BigDecimal.TEN,
        distance = 1.0, dineInDistanceFromUserLocationMetres = 1000, address = RestaurantAddress("Damrak", "1", "Amsterdam"),
        openingStatus = mapOf(OrderMode.DELIVERY to status), openingTime = emptyMap(), hasStampCards = stampCards,
        isFavorite = false, isNew = false, isTip = false, isPromoted = false
    )

    /**
     * closed has the best rating but is closed; high outranks low and is the only one with stamp
     * cards.
     */
    private val list = listOf(
        item("closed", 5f, OpeningStatus.CLOSED),
        item("low", 3f, OpeningStatus.OPEN),
        item("high", 4.5f, OpeningStatus.OPEN, stampCards = true)
    ).toRestaurantList()

    /**
     * Sorting happens in SortingTransformationLambda; toCardList then adds the headers and details
     * for delivery in country 1, with ETA ranges off.
     */
    private fun cards(sortingValue: SortingValue, variation: StampCardVariation, cuisine: String? = null) =
        SortingTransformationLambda(list, sortingValue).toCardList(
            Country(1, "nl"), Language.EN, OrderMode.DELIVERY, cuisine, showEtaRanges = false, stampCardVariation = variation
        )

    /**
     * Restaurants give their name and headers their title; any other card type throws a
     * ClassCastException.
     */
    private fun List<RestaurantListCard>.names() =
        map { (it as? RestaurantListCard.Restaurant)?.name ?: (it as RestaurantListCard.SectionHeader).title }

    @Test
    fun `open restaurants come first under their count, closed ones under their own title, each sorted`() {
        // By rating, high (4.5) precedes low (3); closed (5) still goes last in its own section,
        // and the header counts only the two open ones.
        assertEquals(
            listOf("Order from 2 restaurants", "high", "low", "Closed for delivery", "closed"),
            cards(SortingValue.RATING, StampCardVariation.Control).names()
        )
        // The best-match sort keeps the open ones in input order, low then high.
        assertEquals(
            listOf("Order from 2 restaurants", "low", "high", "Closed for delivery", "closed"),
            cards(SortingValue.BEST_MATCH_DELIVERY, StampCardVariation.Control).names()
        )
        // A cuisine filter puts its name into the open section's header.
        assertEquals("Order Pizza from 2 restaurants", cards(SortingValue.RATING, StampCardVariation.Control, "Pizza").names()[0])
        // isBestMatch follows the sorting value: it is set on all three items for a best-match
        // sort and on none for rating.
        assertEquals(listOf(true, true, true), SortingTransformationLambda(list, SortingValue.BEST_MATCH_PICKUP).map { it.isBestMatch })
        assertEquals(listOf(false, false, false), SortingTransformationLambda(list, SortingValue.RATING).map { it.isBestMatch })
    }

    @Test
    fun `only variation 2 labels the restaurants that have stamp cards`() {
        // Counts each card's details that carry the stamp-card icon, keyed by restaurant name.
        fun stampDetails(variation: StampCardVariation) = cards(SortingValue.RATING, variation)
            .filterIsInstance<RestaurantListCard.Restaurant>()
            .associate { card -> card.name to card.details.count { it.icon == Detail.Icon.STAMP_CARD } }
        assertEquals(mapOf("high" to 1, "low" to 0, "closed" to 0), stampDetails(StampCardVariation.Variation2))
        assertEquals(mapOf("high" to 0, "low" to 0, "closed" to 0), stampDetails(StampCardVariation.Variation1))
        // Index 0 is the header, so under the rating sort index 1 is high and index 2 is low; only
        // high, which has stamp cards, carries the requested variation, while low gets Control.
        val high = cards(SortingValue.RATING, StampCardVariation.Variation3)[1] as RestaurantListCard.Restaurant
        assertEquals(StampCardVariation.Variation3, high.stampCardVariation)
        assertEquals(StampCardVariation.Control, (cards(SortingValue.RATING, StampCardVariation.Variation3)[2] as RestaurantListCard.Restaurant).stampCardVariation)
    }
}
