/*
 * Stores the recent searches in their own Preferences DataStore as one string set under a single
 * key, with RecentSearchLocalMapper converting in both directions. Each save overwrites the whole
 * set, so callers pass the full list they want kept.
 */
package com.telvinor.android.local.recentsearch.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.telvinor.android.data.recentsearch.datasource.RecentSearchLocalDataSource
import com.telvinor.android.data.recentsearch.model.RecentSearchDataModel
import com.telvinor.android.local.datastore.DataStoreConfiguration
import com.telvinor.android.local.datastore.DataStoreQualifier
import com.telvinor.android.local.datastore.DataStoreTarget
import com.telvinor.android.local.recentsearch.mapper.RecentSearchLocalMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class RecentSearchLocalDataSourceImpl @Inject constructor(
  private val recentSearchLocalMapper: RecentSearchLocalMapper,
  @DataStoreQualifier(target = DataStoreTarget.RecentSearches)
  private val dataStore: DataStore<Preferences>,
) : RecentSearchLocalDataSource {

  /**
   * A missing key reads as an empty set, which the mapper turns into an empty list.
   */
  override suspend fun getRecentSearches(): List<RecentSearchDataModel> =
    recentSearchLocalMapper.mapToData(
      dataStore.data.first()[DataStoreConfiguration.RecentSearches.recentSearches].orEmpty()
    )

  /**
   * Two searches with the same time and the same text become one entry, because the stored set
   * drops duplicates.
   */
  override suspend fun saveRecentSearches(recentSearches: List<RecentSearchDataModel>) {
    dataStore.edit {
      it[DataStoreConfiguration.RecentSearches.recentSearches] = recentSearchLocalMapper.mapToLocal(recentSearches)
    }
  }
}
