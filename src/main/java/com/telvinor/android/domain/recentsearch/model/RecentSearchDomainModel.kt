/*
 * One past search, kept only as the text that was searched.
 */
package com.telvinor.android.domain.recentsearch.model

data class RecentSearchDomainModel(
    val searchString: String
)
