/*
 * Holds the state of the recurring payment screen. The caller sets the restaurant and payment
 * method IDs, then calls loadInitialData, which maps the method ID to a UI model. Deleting
 * credentials and selecting the method run in coroutines started with launch. Their outcomes
 * surface as LiveData: a loading flag, an error event and a navigate-up event.
 */
package com.telvinor.android.checkout.recurringpayment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telvinor.android.checkout.recurringpayment.uimapper.RecurringPaymentInformationUiMapper
import com.telvinor.android.checkout.recurringpayment.uimodel.RecurringPaymentInformationUiModel
import com.telvinor.android.common.CoroutineContextProvider
import com.telvinor.android.core.BaseViewModel
import com.telvinor.android.core.payment.SetSelectedPaymentMethod
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.usecase.DeleteSavedPaymentCredentials
import com.telvinor.android.util.CompletableResult
import com.telvinor.android.util.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.launch

class RecurringPaymentInformationViewModel @Inject constructor(
    configRepository: ConfigRepository,
    private val deleteSavedPaymentCredentials: DeleteSavedPaymentCredentials,
    private val setSelectedPaymentMethod: SetSelectedPaymentMethod,
    private val recurringPaymentInformationUiMapper: RecurringPaymentInformationUiMapper,
    dispatchers: CoroutineContextProvider
) : BaseViewModel(configRepository, dispatchers) {
    /**
     * Nullable backing field so that a missing setPaymentMethodId call fails with an explicit
     * error on first read instead of using a default.
     */
    private var _paymentMethodId: Int? = null
    private val paymentMethodId: Int
        get() = _paymentMethodId ?: error("no payment method id")
    /**
     * setPaymentMethod throws UninitializedPropertyAccessException if setRestaurantId was never
     * called.
     */
    private lateinit var restaurantId: String

    /**
     * Exposed as read-only LiveData. Writes inside this class go through mutable().
     */
    val uiModel: LiveData<RecurringPaymentInformationUiModel> = MutableLiveData()
    val deletionLoading: LiveData<Boolean> = MutableLiveData()
    val error: LiveData<Unit> = SingleLiveEvent()
    val navigateUp: LiveData<Unit> = SingleLiveEvent()

    fun setRestaurantId(restaurantId: String) {
        this.restaurantId = restaurantId
    }

    fun setPaymentMethodId(paymentMethodId: Int) {
        _paymentMethodId = paymentMethodId
    }

    fun loadInitialData() {
        uiModel.mutable().value = recurringPaymentInformationUiMapper.mapToUiModel(paymentMethodId)
    }

    fun deleteSavedCredentials() {
        // Set immediately on the caller's thread, while the reset after the suspending call uses
        // postValue.
        deletionLoading.mutable().value = true
        launch {
            val result = deleteSavedPaymentCredentials.execute(paymentMethodId)
            // Cleared before branching, so loading ends on both success and error.
            deletionLoading.mutable().postValue(false)
            when (result) {
                is CompletableResult.Completed -> {
                    // A successful deletion is followed by selecting the method, so the screen
                    // navigates up only after both requests succeed.
                    setPaymentMethod()
                }
                is CompletableResult.Error -> {
                    error.mutable().postValue(Unit)
                }
            }
        }
    }

    fun setPaymentMethod() {
        launch {
            // Reads both IDs, so this throws if either setter was not called first.
            val params = SetSelectedPaymentMethod.Parameters(paymentMethodId, restaurantId)
            when (setSelectedPaymentMethod.execute(params)) {
                is CompletableResult.Completed -> {
                    navigateUp.mutable().postValue(Unit)
                }
                is CompletableResult.Error -> {
                    error.mutable().postValue(Unit)
                }
            }
        }
    }
}
