/*
 * Retrofit interface for the search call: a suspending GET whose arguments all go out as query
 * parameters.
 */
package com.telvinor.android.bff.search.service

import com.telvinor.android.bff.search.model.SearchApiModel
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchService {

    @GET("search")
    suspend fun search(
        @Query("query") searchString: String,
        @Query("deliveryAreaId") deliveryAreaId: String,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("countryCode") countryCode: String,
        @Query("language") languageCode: String,
        @Query("orderMode") orderMode: String,
        @Query("type") searchType: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): SearchApiModel
}
