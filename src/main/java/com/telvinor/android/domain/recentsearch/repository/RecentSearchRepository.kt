package com.telvinor.android.domain.recentsearch.repository

import com.telvinor.android.domain.recentsearch.model.RecentSearchDomainModel

interface RecentSearchRepository {

    /**
     * Newest first.
     */
    suspend fun getRecentSearches(): List<RecentSearchDomainModel>

    /**
     * Puts the search first, drops an earlier equal one and keeps at most maxEntries.
     */
    suspend fun addRecentSearch(searchString: String, maxEntries: Int)
}
