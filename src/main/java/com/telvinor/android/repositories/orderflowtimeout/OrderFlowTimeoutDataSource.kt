package com.telvinor.android.repositories.orderflowtimeout

import com.telvinor.android.repositories.generic.ValueMemoryDataSource
import javax.inject.Inject

/** The time, in milliseconds, at which the order flow times out. */
class OrderFlowTimeoutDataSource @Inject constructor() : ValueMemoryDataSource<Long>()
