package com.telvinor.android.data.recentsearch.datasource

import com.telvinor.android.data.recentsearch.model.RecentSearchDataModel

interface RecentSearchLocalDataSource {

    /**
     * Newest first.
     */
    suspend fun getRecentSearches(): List<RecentSearchDataModel>

    /**
     * Replaces the kept searches with these.
     */
    suspend fun saveRecentSearches(recentSearches: List<RecentSearchDataModel>)
}
