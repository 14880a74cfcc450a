/*
 * Builds the voucher details screen for one restaurant and lets the user remove that voucher. Call
 * setRestaurantId first, because loadInitialData, removeVoucher and getRequiredProduct all read
 * the lateinit id. loadInitialData fetches the voucher and then either the order subtotal or a
 * required product name, checked against the basket and menu. It maps the result through the UI
 * mapper and posts it to uiModel. removeVoucher signals closeFragment only when removal completes.
 */
package com.telvinor.android.checkout.voucher.voucherinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telvinor.android.checkout.voucher.voucherinfo.uimapper.VoucherInformationUiMapper
import com.telvinor.android.checkout.voucher.voucherinfo.uimodel.VoucherInformationUiModel
import com.telvinor.android.common.CoroutineContextProvider
import com.telvinor.android.core.BaseViewModel
import com.telvinor.android.core.cart.GetOrderSubtotal
import com.telvinor.android.deprecateddata.Basket
import com.telvinor.android.domain.paymentmethod.Voucher
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.repositories.menu.datasources.MenuParameters
import com.telvinor.android.usecase.GetBasket
import com.telvinor.android.usecase.GetMenuAndRestaurant
import com.telvinor.android.usecase.checkout.voucher.GetVoucher
import com.telvinor.android.usecase.checkout.voucher.RemoveVoucher
import com.telvinor.android.util.CompletableResult
import com.telvinor.android.util.SingleLiveEvent

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.launch

class VoucherDetailsViewModel @Inject constructor(
    configRepository: ConfigRepository,
    private val getVoucher: GetVoucher,
    private val removeVoucher: RemoveVoucher,
    private val getOrderSubtotal: GetOrderSubtotal,
    private val getBasket: GetBasket,
    private val getMenuAndRestaurant: GetMenuAndRestaurant,
    private val voucherInformationUiMapper: VoucherInformationUiMapper,
    dispatchers: CoroutineContextProvider
) : BaseViewModel(configRepository, dispatchers) {

    /**
     * Reading this before setRestaurantId is called throws UninitializedPropertyAccessException.
     */
    private lateinit var restaurantId: String

    val uiModel: LiveData<VoucherInformationUiModel> = MutableLiveData()
    val closeFragment: LiveData<Unit> = SingleLiveEvent()

    fun setRestaurantId(restaurantId: String) {
        this.restaurantId = restaurantId
    }

    fun loadInitialData() {
        launch {
            // When successValue() gives null, the whole block is skipped and uiModel keeps its
            // previous value.
            getVoucher.execute(GetVoucher.Parameters(restaurantId)).successValue()?.let { voucher: Voucher ->

                val hasNoMinimumAmount = voucher.minimumAmount == null || voucher.minimumAmount?.compareTo(BigDecimal.ZERO) == 0

                // Vouchers with a minimum amount show the subtotal; others may show a required product
                val voucherInfo = if (!hasNoMinimumAmount) {
                    // Reached only when minimumAmount is non-null and not zero, whatever its
                    // scale (0.00 counts as zero). A failed subtotal lookup passes null to the
                    // mapper.
                    val orderSubtotal = getOrderSubtotal.execute(GetOrderSubtotal.Parameters(restaurantId)).successValue()
                    voucherInformationUiMapper.mapToUiModel(voucher, orderSubtotal, country = country, language = language)

                } else {
                    voucher.requiredProductId?.let { requiredProductId ->
                        val requiredProduct = getRequiredProduct(requiredProductId)
                        voucherInformationUiMapper.mapToUiModel(voucher, null, requiredProduct, country, language)
                    } ?: voucherInformationUiMapper.mapToUiModel(voucher, country = country, language = language)
                }

                // postValue lets the coroutine set the value without being on the main thread.
                uiModel.mutable().postValue(voucherInfo)
            }
        }
    }

    fun removeVoucher() {
        launch {
            // Any result other than Completed leaves the screen open with no event.
            if (removeVoucher.execute(RemoveVoucher.Parameters(restaurantId)) is CompletableResult.Completed) {
                closeFragment()
            }
        }
    }

    fun trackVoucherScreenName() {
        trackingManager.trackScreenName(analyticsScreenNameManager.voucher)
    }

    // Name of the required product, or null when it is already in the basket or unknown
    private suspend fun getRequiredProduct(requiredProductId: String?): String? {
        return if (requiredProductId == null) {
            null
        } else {
            // A failed basket lookup becomes an empty Basket, so the required product counts as
            // missing and its name is looked up.
            val basket = getBasket.execute(GetBasket.Parameters(restaurantId)).successValue() ?: Basket()
            // Compares against size ids, the same keys used in menu.productSizes below. For
            // example, a basket holding size "s1" with required id "s1" yields null.
            val productSizeIdsInBasket = basket.map { it.selectedSize.sizeid }
            if (requiredProductId in productSizeIdsInBasket) {
                null
            } else {
                // Yields null when the menu lookup fails or the id has no entry in productSizes.
                getMenuAndRestaurant.execute(MenuParameters(restaurantId, language), true).successValue()?.menu?.let { menu ->
                    menu.productSizes[requiredProductId]?.name
                }
            }
        }
    }
}
