/*
 * Builds the receipt screen's state from an order's details and its restaurant's menu, and handles
 * the "new order" action by clearing stored order data before signalling navigation. init sets
 * Loading, fetches the order details, then fetches the menu using the order's restaurant id, and
 * maps both into a ReceiptUiModel. The mapper is handed a callback that runs the clearing sequence
 * later, when the user acts. Both uiState and placeNewOrder are exposed as read-only LiveData and
 * written through mutable().
 */
package com.telvinor.android.receipt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvinor.android.analytics.AnalyticsOrderDetailsType
import com.telvinor.android.common.CoroutineContextProvider
import com.telvinor.android.core.BaseViewModel
import com.telvinor.android.core.orderdetail.usecase.GetOrderDetails
import com.telvinor.android.core.successpage.usecase.ClearCompletedOrderData
import com.telvinor.android.domain.orderdetails.OrderDetailsReferralScreen
import com.telvinor.android.receipt.presentation.ReceiptUiMapper
import com.telvinor.android.receipt.presentation.ReceiptUiModel
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.repositories.menu.datasources.MenuParameters
import com.telvinor.android.usecase.ClearCurrentOrder
import com.telvinor.android.usecase.ClearReorderData
import com.telvinor.android.usecase.GetMenuAndRestaurant
import com.telvinor.android.util.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class ReceiptViewModel @Inject constructor(
    configRepository: ConfigRepository,
    private val getOrderDetails: GetOrderDetails,
    private val getMenuAndRestaurant: GetMenuAndRestaurant,
    private val clearCurrentOrder: ClearCurrentOrder,
    private val clearReorderData: ClearReorderData,
    private val clearCompletedOrderData: ClearCompletedOrderData,
    private val uiMapper: ReceiptUiMapper,
    dispatchers: CoroutineContextProvider
) : BaseViewModel(configRepository, dispatchers) {

    val uiState: LiveData<ReceiptUiModel> = MutableLiveData()
    val placeNewOrder: LiveData<Unit> = SingleLiveEvent()

    fun init(orderNumber: String, referralScreen: OrderDetailsReferralScreen) {
        // Loading is set synchronously before the coroutine starts, so if the order details fail
        // or no menu comes back, the state simply stays Loading with no error value.
        uiState.mutable().value = ReceiptUiModel.Loading
        launch {
            val orderDetails = getOrderDetails.execute(GetOrderDetails.Parameters(orderNumber, referralScreen, false))
                .successValue() ?: return@launch
            val menuResponse = getMenuAndRestaurant.execute(MenuParameters(orderDetails.restaurantId, language), true)
                .successValue()
            // postValue is used because this runs inside a coroutine; when the menu response or
            // its menu is null, nothing is posted at all.
            menuResponse?.menu?.let { menu ->
                uiState.mutable().postValue(
                    uiMapper.map(orderDetails, menu.plasticBag, country, language) {
                        // The lambda captures orderNumber, referralScreen and the order's
                        // restaurant id so the later click can clear the right data.
                        clearOrderDataAndPlaceNewOrder(orderNumber, referralScreen, orderDetails.restaurantId)
                    }
                )
            }
        }
    }

    private fun clearOrderDataAndPlaceNewOrder(
        orderNumber: String,
        referralScreen: OrderDetailsReferralScreen,
        restaurantId: String?
    ) {
        launch {
            // The click is tracked first, before any data is cleared.
            trackingManager.trackHasClickedNewOrder(
                analyticsTitleManager.hasClickedNewOrder,
                AnalyticsOrderDetailsType.V2
            )
            clearCurrentOrder.execute(ClearCurrentOrder.Parameters(orderNumber))
            clearReorderData.execute()
            // Completed order data is only cleared when the receipt was opened from checkout
            restaurantId.takeIf { referralScreen == OrderDetailsReferralScreen.CHECKOUT }?.let {
                clearCompletedOrderData.execute(ClearCompletedOrderData.Parameters(it))
            }
            // The event is posted last, after the clear calls have returned, so observers start a
            // new order only once the old data is cleared.
            placeNewOrder.mutable().postValue(Unit)
        }
    }
}
