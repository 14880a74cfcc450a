/*
 * Builds the dishes half of a search page: the page number, the dish page count, the dish total,
 * and each dish mapped in order. The shared search page also carries restaurant counts and
 * restaurants, which this mapper leaves out.
 */
package com.telvinor.android.data.search.mapper

import com.telvinor.android.data.search.model.SearchPageDataModel
import com.telvinor.android.domain.search.models.DishesPageDomainModel
import javax.inject.Inject

class DishesPageDataMapper @Inject constructor(
    private val dishDataMapper: DishDataMapper
) {

    fun mapToDomain(page: SearchPageDataModel): DishesPageDomainModel =
        DishesPageDomainModel(
            page = page.page,
            totalPages = page.totalPagesDishes,
            totalDishes = page.totalDishes,
            dishes = page.dishes.map { dishDataMapper.mapToDomain(it) }
        )
}
