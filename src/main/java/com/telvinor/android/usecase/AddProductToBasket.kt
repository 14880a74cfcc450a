package com.telvinor.android.usecase

import javax.inject.Inject

/** Adds a menu product to the basket; no job here calls it. */
class AddProductToBasket @Inject constructor()
