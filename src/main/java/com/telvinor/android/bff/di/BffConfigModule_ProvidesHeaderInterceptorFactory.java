/*
 * A Dagger factory for HeaderInterceptor. Each get call reads the TakeawayConfiguration from its
 * provider and passes it to BffConfigModule's providesHeaderInterceptor.
 */
package com.telvinor.android.bff.di;

import com.telvinor.android.bff.common.interceptors.HeaderInterceptor;
import com.telvinor.android.commonkotlin.configuration.TakeawayConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BffConfigModule_ProvidesHeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  private final Provider<TakeawayConfiguration> configurationProvider;

  public BffConfigModule_ProvidesHeaderInterceptorFactory(
      Provider<TakeawayConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // The provider is asked on every get call, not once when the factory is built.
    return providesHeaderInterceptor(configurationProvider.get());
  }

  public static BffConfigModule_ProvidesHeaderInterceptorFactory create(
      Provider<TakeawayConfiguration> configurationProvider) {
    return new BffConfigModule_ProvidesHeaderInterceptorFactory(configurationProvider);
  }

  public static HeaderInterceptor providesHeaderInterceptor(TakeawayConfiguration configuration) {
    // A null interceptor from the module is turned into a NullPointerException, never returned.
    return Preconditions.checkNotNullFromProvides(BffConfigModule.INSTANCE.providesHeaderInterceptor(configuration));
  }
}
