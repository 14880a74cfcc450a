/*
 * A Dagger factory for SearchService. Each get call takes a Retrofit from its provider and passes
 * it to BffConfigModule's providesDishSearchService.
 */
package com.telvinor.android.bff.di;

import com.telvinor.android.bff.search.service.SearchService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BffConfigModule_ProvidesDishSearchServiceFactory implements Factory<SearchService> {
  private final Provider<Retrofit> retrofitProvider;

  public BffConfigModule_ProvidesDishSearchServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchService get() {
    return providesDishSearchService(retrofitProvider.get());
  }

  public static BffConfigModule_ProvidesDishSearchServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BffConfigModule_ProvidesDishSearchServiceFactory(retrofitProvider);
  }

  /**
   * This static method lets a caller build the service from a Retrofit directly. A null result
   * from the module throws NullPointerException.
   */
  public static SearchService providesDishSearchService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(BffConfigModule.INSTANCE.providesDishSearchService(retrofit));
  }
}
