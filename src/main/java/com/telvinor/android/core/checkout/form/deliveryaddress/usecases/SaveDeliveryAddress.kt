package com.telvinor.android.core.checkout.form.deliveryaddress.usecases

import javax.inject.Inject

/** Saves the delivery address typed in the checkout form; the place-order job types none. */
class SaveDeliveryAddress @Inject constructor()
