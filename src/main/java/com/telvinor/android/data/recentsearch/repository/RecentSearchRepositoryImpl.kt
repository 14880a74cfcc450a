/*
 * Keeps the list of recent searches in the local data source, newest first, and maps the stored
 * entries to domain models when they are read. Adding a search reads the stored list, removes any
 * entry with the same text, puts the new entry at the front and cuts the list to the given maximum
 * length before saving it. The list is read and written in two separate suspend calls to the data
 * source, with no lock between them.
 */
package com.telvinor.android.data.recentsearch.repository

import com.telvinor.android.data.recentsearch.datasource.RecentSearchLocalDataSource
import com.telvinor.android.data.recentsearch.mapper.RecentSearchDataMapper
import com.telvinor.android.domain.recentsearch.model.RecentSearchDomainModel
import com.telvinor.android.domain.recentsearch.repository.RecentSearchRepository
import javax.inject.Inject

class RecentSearchRepositoryImpl @Inject constructor(
    private val recentSearchLocalDataSource: RecentSearchLocalDataSource,
    private val recentSearchDataMapper: RecentSearchDataMapper
) : RecentSearchRepository {

    override suspend fun getRecentSearches(): List<RecentSearchDomainModel> =
        recentSearchLocalDataSource.getRecentSearches().map { recentSearchDataMapper.mapToDomain(it) }

    override suspend fun addRecentSearch(searchString: String, maxEntries: Int) {
        // The text match is exact and case-sensitive. Example: stored [b, a, c] and "a" added with
        // maxEntries 2 gives earlier [b, c], then [a, b, c], and take(2) saves [a, b]. If
        // maxEntries is 0, an empty list is saved. If it is negative, take throws
        // IllegalArgumentException.
        val earlierSearches = recentSearchLocalDataSource.getRecentSearches().filter { it.searchString != searchString }
        recentSearchLocalDataSource.saveRecentSearches(
            (listOf(recentSearchDataMapper.mapToData(searchString)) + earlierSearches).take(maxEntries)
        )
    }
}
