package com.telvinor.android.local.search.datasource

import com.telvinor.android.data.base.KeyValueDataSource
import com.telvinor.android.data.search.datasource.parameters.SearchDataParameters
import com.telvinor.android.data.search.model.SearchPageDataModel
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * Search pages kept in memory by their parameters, for as long as the process lives.
 */
class SearchMemoryDataSource @Inject constructor() :
  KeyValueDataSource<SearchDataParameters, SearchPageDataModel> {

  private val pages = ConcurrentHashMap<SearchDataParameters, SearchPageDataModel>()

  override fun get(key: SearchDataParameters): SearchPageDataModel? = pages[key]

  override fun set(key: SearchDataParameters, value: SearchPageDataModel) {
    pages[key] = value
  }
}
