/*
 * Models each outcome of a reorder attempt as a closed set. Success carries the reorder data,
 * ConsentRequired carries the consent model, and the other three are singletons with no data.
 */
package com.telvinor.android.orderdetails.uimodel

import com.telvinor.android.ageverification.uimodel.ConsentRequiredUiModel
import com.telvinor.android.repositories.reorder.model.ReorderData

sealed class ReorderUiModel {
    data class Success(val reorderData: ReorderData) : ReorderUiModel()
    data class ConsentRequired(val consentRequiredUiModel: ConsentRequiredUiModel) : ReorderUiModel()
    object RestaurantClosed : ReorderUiModel()
    object NotAllProductsAvailable : ReorderUiModel()
    object UnknownError : ReorderUiModel()
}
