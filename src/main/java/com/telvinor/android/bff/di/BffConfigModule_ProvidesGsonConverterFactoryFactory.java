/*
 * A Dagger factory for GsonConverterFactory that takes no inputs. Each get call asks
 * BffConfigModule for a converter factory, while create hands out one shared instance built when
 * InstanceHolder is first used.
 */
package com.telvinor.android.bff.di;

import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BffConfigModule_ProvidesGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  @Override
  public GsonConverterFactory get() {
    return providesGsonConverterFactory();
  }

  public static BffConfigModule_ProvidesGsonConverterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GsonConverterFactory providesGsonConverterFactory() {
    // A null result from the module throws rather than being returned.
    return Preconditions.checkNotNullFromProvides(BffConfigModule.INSTANCE.providesGsonConverterFactory());
  }

  private static final class InstanceHolder {
    private static final BffConfigModule_ProvidesGsonConverterFactoryFactory INSTANCE = new BffConfigModule_ProvidesGsonConverterFactoryFactory();
  }
}
