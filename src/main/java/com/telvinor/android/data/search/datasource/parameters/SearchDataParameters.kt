package com.telvinor.android.data.search.datasource.parameters

import com.telvinor.android.data.ordermode.model.OrderModeDataModel

/**
 * A data class: equal parameters are one key of the first-page cache and of the running searches.
 */
data class SearchDataParameters(
    val searchString: String,
    val deliveryAreaId: String,
    val latitude: Double?,
    val longitude: Double?,
    val countryCode: String,
    val languageCode: String,
    val orderMode: OrderModeDataModel,
    val searchType: SearchType,
    val page: Int,
    val limit: Int
)
