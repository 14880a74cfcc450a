package com.telvinor.android.core.orderdetail.usecase

import javax.inject.Inject

/** The order total the tip is offered on; no job here calls it. */
class GetTippingOrderTotal @Inject constructor()
