/*
 * Builds a CachePolicyInterceptor for Dagger from one CachePolicy provider, asking that provider
 * afresh and making a new interceptor on each get; newInstance does the same from a CachePolicy
 * already in hand.
 */
package com.telvinor.android.bff.common.interceptors;

import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CachePolicyInterceptor_Factory implements Factory<CachePolicyInterceptor> {
  private final Provider<CachePolicy> cachePolicyProvider;

  public CachePolicyInterceptor_Factory(Provider<CachePolicy> cachePolicyProvider) {
    this.cachePolicyProvider = cachePolicyProvider;
  }

  @Override
  public CachePolicyInterceptor get() {
    // No caching here, so two calls give two separate interceptors.
    return newInstance(cachePolicyProvider.get());
  }

  public static CachePolicyInterceptor_Factory create(Provider<CachePolicy> cachePolicyProvider) {
    return new CachePolicyInterceptor_Factory(cachePolicyProvider);
  }

  public static CachePolicyInterceptor newInstance(CachePolicy cachePolicy) {
    return new CachePolicyInterceptor(cachePolicy);
  }
}
