package com.telvinor.android.repositories.orderflowtimeout.repository

import javax.inject.Inject

/** When the order flow times out; nothing in the build reads it yet. */
interface OrderFlowTimeoutRepository

class OrderFlowTimeoutRepositoryImpl @Inject constructor() : OrderFlowTimeoutRepository
