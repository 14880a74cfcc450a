/*
 * A Dagger factory for OkHttp's HttpLoggingInterceptor with no dependencies. The create method
 * returns one holder-held factory, and get asks BffConfigModule for the interceptor on every call.
 */
package com.telvinor.android.bff.di;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BffConfigModule_ProvidesLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return providesLoggingInterceptor();
  }

  public static BffConfigModule_ProvidesLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor providesLoggingInterceptor() {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(BffConfigModule.INSTANCE.providesLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final BffConfigModule_ProvidesLoggingInterceptorFactory INSTANCE = new BffConfigModule_ProvidesLoggingInterceptorFactory();
  }
}
