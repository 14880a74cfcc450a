package com.telvinor.android.core.checkout.form.personaldetails.usecases

import javax.inject.Inject

/** Saves the personal details typed in the checkout form; the place-order job types none. */
class SavePersonalDetails @Inject constructor()
