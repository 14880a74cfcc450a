/*
 * Holds the current order mode in memory, starting at DELIVERY, while the order flow stays fixed
 * at RESTAURANT.
 */
package com.telvinor.android.repositories.ordermode;

import com.telvinor.android.domain.ordermode.OrderMode;
import com.telvinor.android.domain.ordermode.repository.OrderModeAndOrderFlowRepository;
import com.telvinor.android.domain.config.model.OrderFlow;
import javax.inject.Inject;
import javax.inject.Singleton;

/** Whether the customer orders for delivery or pickup (delivery by default). */
@Singleton
public class OrderModeAndOrderFlowRepositoryImpl implements OrderModeAndOrderFlowRepository {
  /**
   * volatile, so a mode set on one thread is visible to reads on others.
   */
  private volatile OrderMode orderMode = OrderMode.DELIVERY;
  /**
   * Final and assigned only here, so getOrderFlow always returns RESTAURANT.
   */
  private final OrderFlow orderFlow = OrderFlow.RESTAURANT;

  @Inject
  public OrderModeAndOrderFlowRepositoryImpl() {
  }

  @Override
  public OrderMode getOrderMode() {
    return orderMode;
  }

  public OrderFlow getOrderFlow() {
    return orderFlow;
  }

  /**
   * Stores whatever is passed, including null, which getOrderMode would then return.
   */
  public void setOrderMode(OrderMode orderMode) {
    this.orderMode = orderMode;
  }
}
