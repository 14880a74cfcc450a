package com.telvinor.android.data.search.model

/**
 * status is the app API's text for it; the domain mapper turns it into a status.
 */
data class SearchRestaurantDataModel(
    val id: String,
    val name: String,
    val logoUrl: String?,
    val cuisines: List<CuisineDataModel>,
    val status: String,
    val eta: EtaDataModel?
)
