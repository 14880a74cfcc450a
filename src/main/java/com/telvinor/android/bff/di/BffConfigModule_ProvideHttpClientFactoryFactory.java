/*
 * A Dagger factory for HttpClientFactory. Each get call reads the Context from its provider and
 * passes it to BffConfigModule's provideHttpClientFactory.
 */
package com.telvinor.android.bff.di;

import android.content.Context;
import com.telvinor.android.bff.common.factories.HttpClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BffConfigModule_ProvideHttpClientFactoryFactory implements Factory<HttpClientFactory> {
  private final Provider<Context> contextProvider;

  public BffConfigModule_ProvideHttpClientFactoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpClientFactory get() {
    return provideHttpClientFactory(contextProvider.get());
  }

  public static BffConfigModule_ProvideHttpClientFactoryFactory create(
      Provider<Context> contextProvider) {
    return new BffConfigModule_ProvideHttpClientFactoryFactory(contextProvider);
  }

  public static HttpClientFactory provideHttpClientFactory(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null factory.
    return Preconditions.checkNotNullFromProvides(BffConfigModule.INSTANCE.provideHttpClientFactory(context));
  }
}
