/*
 * Converts recent searches between the stored and domain models: only the search text passes into
 * the domain model, and a time is stamped when a stored model is built.
 */
package com.telvinor.android.data.recentsearch.mapper

import com.telvinor.android.data.recentsearch.model.RecentSearchDataModel
import com.telvinor.android.domain.recentsearch.model.RecentSearchDomainModel
import javax.inject.Inject

class RecentSearchDataMapper @Inject constructor() {

    fun mapToDomain(recentSearch: RecentSearchDataModel): RecentSearchDomainModel =
        RecentSearchDomainModel(searchString = recentSearch.searchString)

    /**
     * The searchedAt value is the current wall-clock time in epoch milliseconds, so two calls with
     * the same text give models that differ only in searchedAt.
     */
    fun mapToData(searchString: String): RecentSearchDataModel =
        RecentSearchDataModel(searchString = searchString, searchedAt = System.currentTimeMillis())
}
