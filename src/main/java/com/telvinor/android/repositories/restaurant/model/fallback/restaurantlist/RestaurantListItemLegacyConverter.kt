/*
 * Describes the legacy service's restaurant list answer and turns it into the app's
 * RestaurantList. RestaurantListRemoteDataSource gets a RestaurantListResponse from
 * RequestHelper's restaurantlist call. It passes that response, with the language it asked for, to
 * convert. convert maps each entry field by field: text amounts become BigDecimal, per-mode status
 * strings become OpeningStatus values, and the one opening time is copied to every order mode. An
 * answer without a list gives an empty RestaurantList.
 */
package com.telvinor.android.repositories.restaurant.model.fallback.restaurantlist

import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.repositories.enums.OpeningStatus
import com.telvinor.android.repositories.restaurant.model.Cuisine
import com.telvinor.android.repositories.restaurant.model.EtaRange
import com.telvinor.android.repositories.restaurant.model.RestaurantAddress
import com.telvinor.android.repositories.restaurant.model.RestaurantList
import com.telvinor.android.repositories.restaurant.model.RestaurantListItem
import com.telvinor.android.repositories.restaurant.model.toRestaurantList
import com.telvinor.android.repositories.service.transforms.BigDecimalTransform
import com.telvinor.android.repositories.shared.request.result.RequestResult
import java.math.BigDecimal
import javax.inject.Inject

/** The legacy web service's restaurant list: amounts as text, statuses per order mode. */
class RestaurantListResponse : RequestResult() {
    /**
     * Null when the answer carried no list, and convert reads that as an empty list.
     */
    var restaurants: List<RestaurantListItemData>? = null
}

/**
 * distance is in kilometres. status is keyed by OrderMode.type strings, and the amounts are text
 * that convert parses.
 */
class RestaurantListItemData(
    val id: String,
    val name: String,
    val logoUrl: String?,
    val headerUrl: String?,
    val cuisines: List<CuisineData>?,
    val rating: Float,
    val ratingCount: Int,
    val eta: Int,
    val etaMin: Int?,
    val etaMax: Int?,
    val deliveryCosts: String?,
    val freeDeliveryFrom: String?,
    val minimumOrder: String?,
    val distance: Double,
    val street: String?,
    val houseNumber: String?,
    val city: String?,
    val status: Map<String, String>?,
    val opensAt: String?,
    val stampCards: Boolean,
    val favorite: Boolean,
    val new: Boolean,
    val tip: Boolean,
    val promoted: Boolean
)

class CuisineData(val id: String, val name: String)

/** Turns the service's entries into the app's list items; the texts are in the language asked for. */
class RestaurantListItemLegacyConverter @Inject constructor() {

    /**
     * A range is built only when both etaMin and etaMax are present. For distance, 2.5 km gives
     * 2500 metres, and toInt truncates, so 0.0375 km gives 37. Each cuisine name is stored under
     * language only. A mode absent from status gets no entry, which getOpeningStatus reads as
     * CLOSED. A status text that names no OpeningStatus constant makes valueOf throw, and the
     * whole conversion throws.
     */
    fun convert(response: RestaurantListResponse, language: Language): RestaurantList =
        response.restaurants.orEmpty().map { data ->
            RestaurantListItem(
                id = data.id,
                name = data.name,
                logoImageUrl = data.logoUrl,
                headerImageUrl = data.headerUrl,
                cuisines = data.cuisines.orEmpty().map { Cuisine(it.id, mapOf(language to it.name)) },
                rating = data.rating,
                ratingCount = data.ratingCount,
                estimatedDeliveryTime = data.eta,
                estimatedDeliveryTimeRange = if (data.etaMin != null && data.etaMax != null) EtaRange(data.etaMin, data.etaMax) else null,
                minimumDeliveryCosts = amount(data.deliveryCosts),
                minimumDeliveryCostFrom = amount(data.freeDeliveryFrom),
                minimumOrderCosts = amount(data.minimumOrder),
                distance = data.distance,
                dineInDistanceFromUserLocationMetres = (data.distance * 1000).toInt(),
                address = RestaurantAddress(data.street, data.houseNumber, data.city),
                openingStatus = OrderMode.values().mapNotNull { mode ->
                    data.status?.get(mode.type)?.let { mode to OpeningStatus.valueOf(it) }
                }.toMap(),
                openingTime = data.opensAt?.let { time -> OrderMode.values().associateWith { time } }.orEmpty(),
                hasStampCards = data.stampCards,
                isFavorite = data.favorite,
                isNew = data.new,
                isTip = data.tip,
                isPromoted = data.promoted
            )
        }.toRestaurantList()

    /**
     * Null and unreadable text both give zero: "2.50" reads 2.50, while "abc" reads 0.
     */
    private fun amount(text: String?): BigDecimal = text?.let { BigDecimalTransform().read(it) } ?: BigDecimal.ZERO
}
