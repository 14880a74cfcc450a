/*
 * One search request: text, delivery area, optional coordinates, country, language and order mode,
 * plus the page and page size to return.
 */
package com.telvinor.android.domain.search.repository.parameters

import com.telvinor.android.domain.ordermode.model.OrderModeDomainModel

data class SearchDomainParameters(
    val searchString: String,
    val deliveryAreaId: String,
    val latitude: Double?,
    val longitude: Double?,
    val countryCode: String,
    val languageCode: String,
    val orderMode: OrderModeDomainModel,
    val page: Int,
    val limit: Int
)
