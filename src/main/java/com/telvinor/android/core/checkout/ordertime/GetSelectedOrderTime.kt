package com.telvinor.android.core.checkout.ordertime

import com.telvinor.android.repositories.checkout.ordertime.repository.CheckoutOrderTimeRepository
import javax.inject.Inject

/** The order time chosen at checkout for a restaurant ("ASAP" or a time string). */
class GetSelectedOrderTime @Inject constructor(private val checkoutOrderTimeRepository: CheckoutOrderTimeRepository) {

    operator fun invoke(restaurantId: String): String? = checkoutOrderTimeRepository.getCurrentOrderTime(restaurantId)
}
