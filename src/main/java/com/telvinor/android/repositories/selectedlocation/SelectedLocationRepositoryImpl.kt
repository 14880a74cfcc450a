/*
 * Holds the selected location in memory only. Callers read it or replace it, and setting null
 * clears it.
 */
package com.telvinor.android.repositories.selectedlocation

import com.telvinor.android.domain.config.model.SelectedLocation
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SelectedLocationRepositoryImpl @Inject constructor() : SelectedLocationRepository {
    /**
     * Volatile, so a location set on one thread is seen by reads on other threads.
     */
    @Volatile
    private var location: SelectedLocation? = null

    override fun getSelectedLocation(): SelectedLocation? = location

    override fun setSelectedLocation(location: SelectedLocation?) {
        this.location = location
    }
}
