package com.telvinor.android.core.checkout.form.personaldetails.usecases

import javax.inject.Inject

/** Checks the name field as it is typed; PlaceOrder makes the checks itself. */
class IsValidFullName @Inject constructor()
