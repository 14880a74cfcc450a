/*
 * A stored recent search: its text and the epoch-millisecond time that the mapper stamped on it.
 */
package com.telvinor.android.data.recentsearch.model

data class RecentSearchDataModel(
    val searchString: String,
    val searchedAt: Long
)
