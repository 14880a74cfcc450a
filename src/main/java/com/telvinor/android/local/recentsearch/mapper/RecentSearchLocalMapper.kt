/*
 * Converts recent searches to and from a string set and restores their order on read by sorting on
 * the stored time, newest first.
 */
package com.telvinor.android.local.recentsearch.mapper

import com.telvinor.android.data.recentsearch.model.RecentSearchDataModel
import javax.inject.Inject

/**
 * A preferences string set has no order, so each entry carries its time: "<searchedAt>|<searchString>".
 */
class RecentSearchLocalMapper @Inject constructor() {

  fun mapToLocal(recentSearches: List<RecentSearchDataModel>): Set<String> =
    recentSearches.map { "${it.searchedAt}$SEPARATOR${it.searchString}" }.toSet()

  fun mapToData(entries: Set<String>): List<RecentSearchDataModel> =
    entries.map { entry ->
      RecentSearchDataModel(
        searchString = entry.substringAfter(SEPARATOR),
        searchedAt = entry.substringBefore(SEPARATOR).toLong()
      )
    }.sortedByDescending { it.searchedAt }

  private companion object {
    const val SEPARATOR = '|'
  }
}
