/*
 * Runs restaurant and dish searches from the same parameters; each call returns the one page that
 * params.page and params.limit select.
 */
package com.telvinor.android.domain.search.repository

import com.telvinor.android.domain.search.models.DishesPageDomainModel
import com.telvinor.android.domain.search.models.SearchRestaurantsPageDomainModel
import com.telvinor.android.domain.search.repository.parameters.SearchDomainParameters

interface SearchRepository {

    suspend fun searchRestaurants(params: SearchDomainParameters): SearchRestaurantsPageDomainModel

    suspend fun searchDishes(params: SearchDomainParameters): DishesPageDomainModel
}
