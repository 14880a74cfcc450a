/*
 * Gives the current OrderMode, such as DELIVERY or PICKUP, for the order.
 */
package com.telvinor.android.domain.ordermode.repository;

import com.telvinor.android.domain.ordermode.OrderMode;

public interface OrderModeAndOrderFlowRepository {
  OrderMode getOrderMode();
}
