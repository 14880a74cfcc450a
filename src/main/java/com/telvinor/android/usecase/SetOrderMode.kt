package com.telvinor.android.usecase

import javax.inject.Inject

/** Switches between delivery and pickup; the place-order job keeps the mode. */
class SetOrderMode @Inject constructor()
