/*
 * A Dagger factory that gives a new TokenApiMapper on each get call. The create method returns one
 * shared factory, built when InstanceHolder is first used.
 */
package com.telvinor.android.bff.common.authenticators;

import dagger.internal.Factory;

public final class TokenApiMapper_Factory implements Factory<TokenApiMapper> {
  @Override
  public TokenApiMapper get() {
    return newInstance();
  }

  public static TokenApiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TokenApiMapper newInstance() {
    return new TokenApiMapper();
  }

  private static final class InstanceHolder {
    private static final TokenApiMapper_Factory INSTANCE = new TokenApiMapper_Factory();
  }
}
