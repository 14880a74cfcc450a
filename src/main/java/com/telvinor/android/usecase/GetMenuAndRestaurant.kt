/*
 * Asks MenuRepository for the menu with the given parameters and turns its response into a Result.
 */
package com.telvinor.android.usecase

import com.telvinor.android.repositories.menu.MenuRepository
import com.telvinor.android.repositories.menu.datasources.MenuParameters
import com.telvinor.android.repositories.menu.datasources.MenuResponse
import com.telvinor.android.util.Result
import javax.inject.Inject

/** The restaurant's menu, from the cache or the web service. */
class GetMenuAndRestaurant @Inject constructor(
    private val menuRepository: MenuRepository
) {
    suspend fun execute(params: MenuParameters, provideData: Boolean): Result<MenuResponse> {
        val response = menuRepository.get(params, provideData)
        // A success body becomes Success; otherwise the result is an Error carrying the response's
        // request error, which may be null.
        return response.successBody?.let { Result.Success(it) } ?: Result.Error("Error loading menu", response.requestError)
    }
}
