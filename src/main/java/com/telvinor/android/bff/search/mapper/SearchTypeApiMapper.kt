/*
 * Turns a search type into the search API's text, for example DISHES_AND_RESTAURANTS into
 * "dishes_and_restaurants". The when has no else branch, so a new type must be added here.
 */
package com.telvinor.android.bff.search.mapper

import com.telvinor.android.data.search.datasource.parameters.SearchType
import javax.inject.Inject

class SearchTypeApiMapper @Inject constructor() {

    fun mapToApi(searchType: SearchType): String = when (searchType) {
        SearchType.DISHES_AND_RESTAURANTS -> "dishes_and_restaurants"
        SearchType.RESTAURANTS -> "restaurants"
        SearchType.DISHES -> "dishes"
    }
}
