/*
 * Supplies fixed search and dine-in tuning values through Dagger; @Reusable allows instance
 * sharing since nothing here changes.
 */
package com.telvinor.android.domain.constants

import dagger.Reusable
import javax.inject.Inject

@Reusable
class DomainConstants @Inject constructor() {
    val dineInMaxDistanceMetresFallback: Int = 50
    val minimumSearchSymbols: Int = 2
    val searchDebounce: Long = 350
    val minimumSearchChar: Int = 3
    val maxRecentSearchEntries: Int = 5
    val searchPageSize: Int = 25
}
