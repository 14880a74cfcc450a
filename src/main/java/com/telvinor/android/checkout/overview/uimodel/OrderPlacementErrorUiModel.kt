/*
 * Splits failed order placements into the cases of one sealed class, so a when over it can cover
 * them all without an else. Object cases carry no data. Data-class cases carry their texts ready
 * to show, the new postcode, or the products that the chosen order time blocks.
 */
package com.telvinor.android.checkout.overview.uimodel

import com.telvinor.android.checkout.overview.ProductNotAvailableForTimeUiModel

/** What the checkout overview shows for a failed order placement. */
sealed class OrderPlacementErrorUiModel {
    object RestaurantIsClosed : OrderPlacementErrorUiModel()
    /**
     * The Form and Card variants of the address and personal-details failures are separate cases,
     * so code that handles one does not handle the other.
     */
    object DeliveryAddressValidationFailedForm : OrderPlacementErrorUiModel()
    object DeliveryAddressValidationFailedCard : OrderPlacementErrorUiModel()
    object PersonalDetailsValidationFailedForm : OrderPlacementErrorUiModel()
    object PersonalDetailsValidationFailedCard : OrderPlacementErrorUiModel()
    object MinimumOrderValueNotReached : OrderPlacementErrorUiModel()
    object OrderTimeNotSelected : OrderPlacementErrorUiModel()

    /**
     * Holds four display texts already resolved, plus the new postcode itself.
     */
    data class DeliveryNotPossibleToNewPostcode(
        val title: String,
        val message: String,
        val dismissText: String,
        val showAllRestaurantsText: String,
        val newPostcode: String,
    ) : OrderPlacementErrorUiModel()

    /**
     * Has the same four text fields as DeliveryCostIsChangedForNewPostcode, but it is a separate
     * type, so the two never compare equal.
     */
    data class MinimumOrderValueIsNotReachForNewPostcode(
        val dialogTitle: String,
        val dialogMessage: String,
        val dialogDismissText: String,
        val continueButtonText: String,
    ) : OrderPlacementErrorUiModel()

    data class DeliveryCostIsChangedForNewPostcode(
        val dialogTitle: String,
        val dialogMessage: String,
        val dialogDismissText: String,
        val continueButtonText: String,
    ) : OrderPlacementErrorUiModel()

    data class OrderTimeValidationFailed(val products: List<ProductNotAvailableForTimeUiModel>) : OrderPlacementErrorUiModel()

    /**
     * A general dialog with only a title and a message, unlike the postcode dialogs, which also
     * carry button texts.
     */
    data class Dialog(val title: String, val message: String) : OrderPlacementErrorUiModel()
}
