/*
 * Clears the reorder data held in the injected value store.
 */
package com.telvinor.android.repositories.reorder

import com.telvinor.android.repositories.generic.ValueMemoryDataSource
import com.telvinor.android.repositories.reorder.model.ReorderData
import com.telvinor.android.repositories.reorder.repository.ReorderDataRepository
import javax.inject.Inject

class ReorderDataRepositoryImpl @Inject constructor(
    private val dataSource: ValueMemoryDataSource<ReorderData>
) : ReorderDataRepository {

    /**
     * Clearing means setting the stored value to null.
     */
    override fun clear() = dataSource.set(null)
}
