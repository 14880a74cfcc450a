/*
 * Supplies OrderModeDataMapper to Dagger through one shared factory instance, created on the first
 * use of create(), while get() makes a new mapper each time.
 */
package com.telvinor.android.data.ordermode.mapper;

import dagger.internal.Factory;

public final class OrderModeDataMapper_Factory implements Factory<OrderModeDataMapper> {
  @Override
  public OrderModeDataMapper get() {
    return newInstance();
  }

  public static OrderModeDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderModeDataMapper newInstance() {
    return new OrderModeDataMapper();
  }

  private static final class InstanceHolder {
    private static final OrderModeDataMapper_Factory INSTANCE = new OrderModeDataMapper_Factory();
  }
}
