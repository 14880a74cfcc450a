/*
 * Serves menus per restaurant and language from an in-process cache. It fetches from the remote
 * data source only when asked and keeps each successful result for the app's run.
 */
package com.telvinor.android.repositories.menu

import com.telvinor.android.repositories.menu.datasources.MenuParameters
import com.telvinor.android.repositories.menu.datasources.MenuRemoteDataSource
import com.telvinor.android.repositories.menu.datasources.MenuResponse
import com.telvinor.android.repositories.service.RequestResponse
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

interface MenuRepository {
    /** The menu, fetched when not held yet and [provideData] asks for it; otherwise only a held one. */
    suspend fun get(parameters: MenuParameters, provideData: Boolean): RequestResponse<MenuResponse>
}

@Singleton
class MenuRepositoryImpl @Inject constructor(
    private val remoteDataSource: MenuRemoteDataSource
) : MenuRepository {
    /**
     * Only menus with a success body are stored. A failed fetch leaves no entry, so the next call
     * with provideData fetches again.
     */
    private val menus = ConcurrentHashMap<MenuParameters, MenuResponse>()

    override suspend fun get(parameters: MenuParameters, provideData: Boolean): RequestResponse<MenuResponse> {
        // A held menu is returned with status 304 whatever provideData says.
        menus[parameters]?.let { return RequestResponse(304, it) }
        // When nothing is held and no fetch is wanted, the result is 304 with no body.
        if (!provideData) return RequestResponse(304)
        val response = remoteDataSource.request(parameters)
        val menu = response.successBody?.let { MenuResponse(it.toMenu()) }?.also { menus[parameters] = it }
        return RequestResponse(response.statusCode, menu, response.requestError, emergencyMessage = response.emergencyMessage)
    }
}
