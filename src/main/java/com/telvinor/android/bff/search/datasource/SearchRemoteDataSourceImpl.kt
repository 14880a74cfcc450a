/*
 * Runs a search against the app API and converts the answer into the data-layer page model. The
 * order mode and the search type are first turned into their API text, for example PICKUP into
 * "pickup" and DISHES into "dishes". Every other parameter goes to the service unchanged, in the
 * order the service's parameters are listed.
 */
package com.telvinor.android.bff.search.datasource

import com.telvinor.android.bff.search.mapper.OrderModeApiMapper
import com.telvinor.android.bff.search.mapper.SearchPageApiMapper
import com.telvinor.android.bff.search.mapper.SearchTypeApiMapper
import com.telvinor.android.bff.search.service.SearchService
import com.telvinor.android.data.search.datasource.SearchRemoteDataSource
import com.telvinor.android.data.search.datasource.parameters.SearchDataParameters
import com.telvinor.android.data.search.model.SearchPageDataModel
import javax.inject.Inject

class SearchRemoteDataSourceImpl @Inject constructor(
    private val searchService: SearchService,
    private val searchPageApiMapper: SearchPageApiMapper,
    private val searchTypeApiMapper: SearchTypeApiMapper,
    private val orderModeApiMapper: OrderModeApiMapper
) : SearchRemoteDataSource {

    /**
     * Nothing is caught here, so an exception from the service or from a mapper reaches the
     * caller.
     */
    override suspend fun search(params: SearchDataParameters): SearchPageDataModel =
        searchPageApiMapper.mapToData(
            searchService.search(
                params.searchString,
                params.deliveryAreaId,
                params.latitude,
                params.longitude,
                params.countryCode,
                params.languageCode,
                orderModeApiMapper.mapToApi(params.orderMode),
                searchTypeApiMapper.mapToApi(params.searchType),
                params.page,
                params.limit
            )
        )
}
