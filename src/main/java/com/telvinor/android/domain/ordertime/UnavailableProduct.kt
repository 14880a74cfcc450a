package com.telvinor.android.domain.ordertime

/**
 * A basket product that cannot be had at the chosen order time.
 */
class UnavailableProduct
