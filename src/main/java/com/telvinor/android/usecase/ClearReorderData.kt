/*
 * Clears the stored reorder data through ReorderDataRepository; execute returns whatever clear()
 * returns.
 */
package com.telvinor.android.usecase

import com.telvinor.android.repositories.reorder.repository.ReorderDataRepository
import javax.inject.Inject

/** Forgets the reorder in progress. */
class ClearReorderData @Inject constructor(
    private val reorderDataRepository: ReorderDataRepository
) {
    fun execute() = reorderDataRepository.clear()
}
