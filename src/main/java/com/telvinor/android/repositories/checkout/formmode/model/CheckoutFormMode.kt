package com.telvinor.android.repositories.checkout.formmode.model

/** How the checkout form opens: summarized in cards, or as the full form. */
enum class CheckoutFormMode { SUMMARIZED, FULL_FORM }
