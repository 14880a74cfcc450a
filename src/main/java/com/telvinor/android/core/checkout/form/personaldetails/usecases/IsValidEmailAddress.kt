package com.telvinor.android.core.checkout.form.personaldetails.usecases

import javax.inject.Inject

/** Checks the email field as it is typed; PlaceOrder makes the checks itself. */
class IsValidEmailAddress @Inject constructor()
