package com.telvinor.android.core.checkout.form.usecase

import javax.inject.Inject

/** The checkout form's texts; the place-order job shows no form. */
class GetCheckoutFormDescription @Inject constructor()
