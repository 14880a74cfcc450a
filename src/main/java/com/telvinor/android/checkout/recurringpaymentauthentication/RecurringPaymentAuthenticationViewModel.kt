/*
 * Produces the text state for the recurring-payment password screen. The caller sets the payment
 * method id, then calls loadInitialData. That call maps the id and the first country's platform
 * name into one ui model and posts it.
 */
package com.telvinor.android.checkout.recurringpaymentauthentication

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvinor.android.common.CoroutineContextProvider
import com.telvinor.android.core.BaseViewModel
import com.telvinor.android.repositories.config.ConfigRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class RecurringPaymentAuthenticationViewModel @Inject constructor(
    configRepository: ConfigRepository,
    dispatchers: CoroutineContextProvider,
    private val uiMapper: RecurringPaymentAuthenticationUiMapper
) : BaseViewModel(configRepository, dispatchers) {

    /**
     * Exposed read-only; only loadInitialData writes it, through postValue, so the value reaches
     * observers later on the main thread.
     */
    val uiState: LiveData<RecurringPaymentAuthenticationUiModel> = MutableLiveData()
    private var paymentMethodId: Int? = null

    fun setPaymentMethodId(paymentMethodId: Int) {
        this.paymentMethodId = paymentMethodId
    }

    fun loadInitialData() {
        launch {
            mutable(uiState).postValue(
                uiMapper.mapToUiModel(
                    paymentMethodId = paymentMethodId ?: error("payment method id is required"),
                    platformName = countryList?.firstOrNull()?.platformName ?: error("platform name is required")
                )
            )
        }
    }
}
