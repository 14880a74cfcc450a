/*
 * A Dagger factory for the OkHttpClient. Each get call takes a HeaderInterceptor and then an
 * HttpLoggingInterceptor from their providers, and passes both to BffConfigModule's
 * providesOkHttpClient.
 */
package com.telvinor.android.bff.di;

import com.telvinor.android.bff.common.interceptors.HeaderInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BffConfigModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * The providers are only stored here, so building this factory creates neither interceptor. Each
   * get call asks each provider once.
   */
  public BffConfigModule_ProvidesOkHttpClientFactory(
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(headerInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static BffConfigModule_ProvidesOkHttpClientFactory create(
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new BffConfigModule_ProvidesOkHttpClientFactory(headerInterceptorProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(HeaderInterceptor headerInterceptor, HttpLoggingInterceptor loggingInterceptor) {
    // This method only forwards the two interceptors, and BffConfigModule decides how the client
    // uses them. A null client from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(BffConfigModule.INSTANCE.providesOkHttpClient(headerInterceptor, loggingInterceptor));
  }
}
