package com.telvinor.android.core.time

import javax.inject.Inject

/** The server's time; the place-order job reads it through PlaceOrder. */
class GetServerTime @Inject constructor()
