/*
 * Keeps, per restaurant id, the allowance chosen to pay an order and a payment reference. Both
 * live in two in-memory concurrent maps inside one injected singleton. Nothing is persisted, so
 * both maps start empty again in each new process.
 */
package com.telvinor.android.repositories.takeawaypay

import javax.inject.Inject
import javax.inject.Singleton

interface TakeawayPayRepository {
    fun getSelectedTakeawayPayAllowance(restaurantId: String): SelectedAllowance?
    fun setSelectedTakeawayPayAllowance(restaurantId: String, takeawayPayAllowanceId: String)
    fun removeSelectedTakeawayPayAllowance(restaurantId: String)
    fun getTakeawayPayReference(restaurantId: String): String?
    fun setTakeawayPayReference(restaurantId: String, reference: String)
}

/** The company allowance chosen to pay (part of) a restaurant's order. */
class SelectedAllowance(val id: String, private val selected: Boolean) {
    /**
     * Reports the flag given at construction. This repository only creates selections with true,
     * so a stored selection read back from it is selected.
     */
    fun isSelected() = selected
}

@Singleton
class TakeawayPayRepositoryImpl @Inject constructor() : TakeawayPayRepository {
    private val selections = java.util.concurrent.ConcurrentHashMap<String, SelectedAllowance>()

    override fun getSelectedTakeawayPayAllowance(restaurantId: String): SelectedAllowance? = selections[restaurantId]

    override fun setSelectedTakeawayPayAllowance(restaurantId: String, takeawayPayAllowanceId: String) {
        // Setting again for the same restaurant replaces the earlier choice; after
        // removeSelectedTakeawayPayAllowance the getter returns null for that restaurant.
        selections[restaurantId] = SelectedAllowance(takeawayPayAllowanceId, true)
    }

    override fun removeSelectedTakeawayPayAllowance(restaurantId: String) {
        selections.remove(restaurantId)
    }

    private val references = java.util.concurrent.ConcurrentHashMap<String, String>()

    override fun getTakeawayPayReference(restaurantId: String): String? = references[restaurantId]

    override fun setTakeawayPayReference(restaurantId: String, reference: String) {
        references[restaurantId] = reference
    }
}
