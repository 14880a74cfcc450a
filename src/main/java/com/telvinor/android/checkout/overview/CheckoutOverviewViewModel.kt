package com.telvinor.android.checkout.overview

import com.telvinor.android.common.CoroutineContextProvider
import com.telvinor.android.core.BaseViewModel
import com.telvinor.android.repositories.config.ConfigRepository
import javax.inject.Inject

/**
 * The checkout overview's view model, shared by the activity's checkout screens. Only what the
 * payment screens call so far: placing the order itself comes with the place-order work.
 */
class CheckoutOverviewViewModel @Inject constructor(
    configRepository: ConfigRepository,
    dispatchers: CoroutineContextProvider
) : BaseViewModel(configRepository, dispatchers) {

    /** The saved method's password that the order is to be placed with. */
    var recurringPaymentPassword: String? = null
        private set

    fun placeOrder(password: String? = null) {
        recurringPaymentPassword = password
    }
}
