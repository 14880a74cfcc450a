package com.telvinor.android.core.checkout.form.personaldetails.usecases

import javax.inject.Inject

/** Checks the phone field as it is typed; PlaceOrder makes the checks itself. */
class IsValidPhoneNumber @Inject constructor()
