/*
 * A Dagger factory that creates a new RefreshTokenApiMapper on each get call. The factory itself
 * is one shared instance, built when InstanceHolder is first used.
 */
package com.telvinor.android.bff.common.authenticators;

import dagger.internal.Factory;

public final class RefreshTokenApiMapper_Factory implements Factory<RefreshTokenApiMapper> {
  @Override
  public RefreshTokenApiMapper get() {
    return newInstance();
  }

  public static RefreshTokenApiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RefreshTokenApiMapper newInstance() {
    return new RefreshTokenApiMapper();
  }

  private static final class InstanceHolder {
    private static final RefreshTokenApiMapper_Factory INSTANCE = new RefreshTokenApiMapper_Factory();
  }
}
