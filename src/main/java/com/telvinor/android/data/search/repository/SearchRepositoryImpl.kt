/*
 * Runs restaurant and dish searches by turning domain parameters into data parameters. It answers
 * from an in-memory cache while an entry is under 60 seconds old, otherwise calls the remote
 * source, then maps the response to a domain page. Page 1 in both methods requests dishes and
 * restaurants together, so one stored response can be mapped to either half. Before a page-1
 * lookup, the coroutine waits on any job already registered for the same parameters and then
 * registers its own, so an identical follow-up reads the first result from the cache. Only page 1
 * is ever written to the cache.
 */
package com.telvinor.android.data.search.repository

import com.telvinor.android.data.base.KeyValueDataSource
import com.telvinor.android.data.ordermode.mapper.OrderModeDataMapper
import com.telvinor.android.data.search.datasource.SearchRemoteDataSource
import com.telvinor.android.data.search.datasource.parameters.SearchDataParameters
import com.telvinor.android.data.search.datasource.parameters.SearchType
import com.telvinor.android.data.search.mapper.DishesPageDataMapper
import com.telvinor.android.data.search.mapper.SearchRestaurantsPageDataMapper
import com.telvinor.android.data.search.model.SearchPageDataModel
import com.telvinor.android.domain.search.models.DishesPageDomainModel
import com.telvinor.android.domain.search.models.SearchRestaurantsPageDomainModel
import com.telvinor.android.domain.search.repository.SearchRepository
import com.telvinor.android.domain.search.repository.parameters.SearchDomainParameters

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

class SearchRepositoryImpl @Inject constructor(
    private val searchRemoteDataSource: SearchRemoteDataSource,
    private val searchRestaurantsPageDataMapper: SearchRestaurantsPageDataMapper,
    private val dishesPageDataMapper: DishesPageDataMapper,
    private val orderModeDataMapper: OrderModeDataMapper,
    private val searchMemoryDataSource: KeyValueDataSource<SearchDataParameters, SearchPageDataModel>
) : SearchRepository {

    /**
     * Maps page-1 parameters to the job of the coroutine that last claimed them; entries are
     * overwritten but never removed.
     */
    private val cachedFirstPageJobs: MutableMap<SearchDataParameters, Job> = mutableMapOf()

    override suspend fun searchRestaurants(params: SearchDomainParameters): SearchRestaurantsPageDomainModel =
        coroutineScope {
            // The first page requests dishes and restaurants together and is kept in the memory cache.
            val paramsDataModel =
                SearchDataParameters(
                    params.searchString,
                    params.deliveryAreaId,
                    params.latitude,
                    params.longitude,
                    params.countryCode,
                    params.languageCode,
                    orderModeDataMapper.mapToData(params.orderMode),
                    if (params.page == 1) SearchType.DISHES_AND_RESTAURANTS else SearchType.RESTAURANTS,
                    params.page,
                    params.limit
                ).apply {
                    // The join happens in the caller's coroutine before the cache read, so a
                    // concurrent identical request is already stored by the time the read runs.
                    if (params.page == 1) {
                        coroutineContext.cacheAndJoinJobByParams(this)
                    }
                }

            (searchMemoryDataSource.get(paramsDataModel)?.takeIf {
                // Worked example: an entry created at 1,000,000 ms is reused at 1,059,999 (59,999
                // < 60,000) but is fetched again at 1,060,000.
                System.currentTimeMillis() - it.createdAt < firstPageExpireMillis
            } ?: searchRemoteDataSource.search(paramsDataModel))
                .apply {
                    // A cache hit is stored again as the same object, so its createdAt and its
                    // expiry do not move.
                    if (params.page == 1) searchMemoryDataSource[paramsDataModel] = this
                }
                .let { response ->
                    searchRestaurantsPageDataMapper.mapToDomain(response)
                }
        }

    /**
     * Follows the same flow as searchRestaurants, but pages after the first request
     * SearchType.DISHES, and the response goes through the dishes mapper.
     */
    override suspend fun searchDishes(params: SearchDomainParameters): DishesPageDomainModel = coroutineScope {
        // The first page requests dishes and restaurants together and is kept in the memory cache.
        val paramsDataModel =
            SearchDataParameters(
                params.searchString,
                params.deliveryAreaId,
                params.latitude,
                params.longitude,
                params.countryCode,
                params.languageCode,
                orderModeDataMapper.mapToData(params.orderMode),
                if (params.page == 1) SearchType.DISHES_AND_RESTAURANTS else SearchType.DISHES,
                params.page,
                params.limit
            ).apply {
                if (params.page == 1) {
                    coroutineContext.cacheAndJoinJobByParams(this)
                }
            }

        (searchMemoryDataSource.get(paramsDataModel)?.takeIf {
            System.currentTimeMillis() - it.createdAt < firstPageExpireMillis
        } ?: searchRemoteDataSource.search(paramsDataModel))
            .apply {
                if (params.page == 1) searchMemoryDataSource[paramsDataModel] = this
            }.let { response ->
                dishesPageDataMapper.mapToDomain(response)
            }
    }

    // Waits for a running request with the same parameters, then registers the current job for them.
    private suspend fun CoroutineContext.cacheAndJoinJobByParams(dataParams: SearchDataParameters) {
        // join suspends until that earlier job finishes, whether it completes, fails or is
        // cancelled; a failed job does not make join throw here.
        cachedFirstPageJobs[dataParams]?.join()
        // Each waiting caller writes its own scope job after its join returns, so the latest
        // registrant is what a newer identical request waits on.
        cachedFirstPageJobs[dataParams] = job
    }

    companion object {
        /**
         * 60 seconds is 60,000 ms, compared against the difference between now and createdAt.
         */
        val firstPageExpireMillis = TimeUnit.SECONDS.toMillis(60)
    }
}
