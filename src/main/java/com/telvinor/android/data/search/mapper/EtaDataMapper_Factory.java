/*
 * Dagger factory for the ETA mapper, which needs no dependencies. create() returns one lazily held
 * factory, and each get() builds a new mapper.
 */
package com.telvinor.android.data.search.mapper;

import dagger.internal.Factory;

public final class EtaDataMapper_Factory implements Factory<EtaDataMapper> {
  @Override
  public EtaDataMapper get() {
    return newInstance();
  }

  public static EtaDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EtaDataMapper newInstance() {
    return new EtaDataMapper();
  }

  private static final class InstanceHolder {
    private static final EtaDataMapper_Factory INSTANCE = new EtaDataMapper_Factory();
  }
}
