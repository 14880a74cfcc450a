/*
 * A Dagger factory for Retrofit. Each get call takes an OkHttpClient and a GsonConverterFactory
 * from their providers and hands them to BffConfigModule's providesRetrofit.
 */
package com.telvinor.android.bff.di;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BffConfigModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  /**
   * The providers are kept and called only inside get, so a client is requested only when a
   * Retrofit is needed.
   */
  public BffConfigModule_ProvidesRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return providesRetrofit(okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static BffConfigModule_ProvidesRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new BffConfigModule_ProvidesRetrofitFactory(okHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static Retrofit providesRetrofit(OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory) {
    // This static form lets a caller pass a client and a converter directly. A null Retrofit from
    // the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(BffConfigModule.INSTANCE.providesRetrofit(okHttpClient, gsonConverterFactory));
  }
}
