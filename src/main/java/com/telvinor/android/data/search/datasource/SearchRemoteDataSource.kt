/*
 * Contract for fetching one page of search results for a set of parameters. It is a suspend call,
 * so callers must run it inside a coroutine.
 */
package com.telvinor.android.data.search.datasource

import com.telvinor.android.data.search.datasource.parameters.SearchDataParameters
import com.telvinor.android.data.search.model.SearchPageDataModel

interface SearchRemoteDataSource {

    suspend fun search(params: SearchDataParameters): SearchPageDataModel
}
