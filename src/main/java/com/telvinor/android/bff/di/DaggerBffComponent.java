/*
 * Wires the search and assistant remote data sources from three values passed in at creation: an
 * Android Context, a TakeawayConfiguration and UserInfoPreferences. The nested Factory null-checks
 * those values and calls the private constructor, which runs initialize once to build a chain of
 * providers. The configuration feeds the header interceptor, which together with the logging
 * interceptor feeds the OkHttpClient, then Retrofit, then the search service. Separately, the
 * Context feeds an HTTP client factory that backs the assistant content service. The two public
 * accessors then assemble fresh mapper trees and data source objects around these shared, cached
 * services.
 */
package com.telvinor.android.bff.di;

import android.content.Context;

import com.telvinor.android.bff.assistant.datasource.AssistantRemoteDataSourceImpl;
import com.telvinor.android.bff.assistant.mapper.AssistantApiMapper;
import com.telvinor.android.bff.assistant.mapper.AssistantContactActionsApiMapper;
import com.telvinor.android.bff.assistant.mapper.AssistantContactReasonsApiMapper;
import com.telvinor.android.bff.assistant.mapper.AssistantDataParametersApiMapper;
import com.telvinor.android.bff.assistant.service.AssistantContentService;
import com.telvinor.android.bff.common.authenticators.RefreshTokenApiMapper_Factory;
import com.telvinor.android.bff.common.authenticators.TokenApiMapper_Factory;
import com.telvinor.android.bff.common.factories.HttpClientFactory;
import com.telvinor.android.bff.common.interceptors.HeaderInterceptor;
import com.telvinor.android.bff.search.datasource.SearchRemoteDataSourceImpl;
import com.telvinor.android.bff.search.mapper.CuisineApiMapper;
import com.telvinor.android.bff.search.mapper.DishApiMapper;
import com.telvinor.android.bff.search.mapper.EtaApiMapper;
import com.telvinor.android.bff.search.mapper.OrderModeApiMapper;
import com.telvinor.android.bff.search.mapper.SearchPageApiMapper;
import com.telvinor.android.bff.search.mapper.SearchRestaurantApiMapper;
import com.telvinor.android.bff.search.mapper.SearchTypeApiMapper;
import com.telvinor.android.bff.search.service.SearchService;
import com.telvinor.android.commonkotlin.configuration.TakeawayConfiguration;
import com.telvinor.android.commonkotlin.preferences.UserInfoPreferences;
import com.telvinor.android.data.assistant.datasource.AssistantRemoteDataSource;
import com.telvinor.android.data.search.datasource.SearchRemoteDataSource;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerBffComponent implements BffComponent {
  private final DaggerBffComponent bffComponent = this;

  /**
   * Set once in initialize; the InstanceFactory wrappers hand back the exact objects passed to
   * create.
   */
  private Provider<Context> contextProvider;

  private Provider<TakeawayConfiguration> configurationProvider;

  private Provider<HeaderInterceptor> providesHeaderInterceptorProvider;

  private Provider<HttpLoggingInterceptor> providesLoggingInterceptorProvider;

  /**
   * Wrapped in SingleCheck, so one client is built on first use and reused by every later Retrofit
   * lookup in this component.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<GsonConverterFactory> providesGsonConverterFactoryProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<SearchService> providesDishSearchServiceProvider;

  private Provider<HttpClientFactory> provideHttpClientFactoryProvider;

  private Provider<AssistantContentService> providesAssistantContentServiceProvider;

  private Provider<UserInfoPreferences> userInfoPreferencesProvider;

  /**
   * All provider fields stay null until initialize returns, so nothing may read them earlier.
   */
  private DaggerBffComponent(Context contextParam, TakeawayConfiguration configurationParam,
      UserInfoPreferences userInfoPreferencesParam) {

    initialize(contextParam, configurationParam, userInfoPreferencesParam);

  }

  public static BffComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Mapper helpers are unscoped and build new objects on each call; for example, one
   * searchPageApiMapper call makes one CuisineApiMapper and two separate EtaApiMapper instances.
   */
  private SearchRestaurantApiMapper searchRestaurantApiMapper() {
    return new SearchRestaurantApiMapper(new CuisineApiMapper(), new EtaApiMapper());
  }

  private DishApiMapper dishApiMapper() {
    return new DishApiMapper(new EtaApiMapper());
  }

  private SearchPageApiMapper searchPageApiMapper() {
    return new SearchPageApiMapper(searchRestaurantApiMapper(), dishApiMapper());
  }

  private SearchRemoteDataSourceImpl searchRemoteDataSourceImpl() {
    // The service comes from the cached provider, so every data source built here shares one
    // SearchService while getting its own mappers.
    return new SearchRemoteDataSourceImpl(providesDishSearchServiceProvider.get(), searchPageApiMapper(), new SearchTypeApiMapper(), new OrderModeApiMapper());
  }

  private AssistantContactReasonsApiMapper assistantContactReasonsApiMapper() {
    return new AssistantContactReasonsApiMapper(new AssistantContactActionsApiMapper());
  }

  private AssistantApiMapper assistantApiMapper() {
    return new AssistantApiMapper(assistantContactReasonsApiMapper());
  }

  private AssistantRemoteDataSourceImpl assistantRemoteDataSourceImpl() {
    return new AssistantRemoteDataSourceImpl(providesAssistantContentServiceProvider.get(), assistantApiMapper(), new AssistantDataParametersApiMapper());
  }

  /**
   * Statement order matters because each create call captures a provider field's current value. A
   * provider must therefore be assigned before any later provider that takes it; moving the
   * OkHttpClient line above the header interceptor line would hand it a null provider.
   */
  private void initialize(final Context contextParam,
      final TakeawayConfiguration configurationParam,
      final UserInfoPreferences userInfoPreferencesParam) {
    this.contextProvider = InstanceFactory.create(contextParam);
    this.configurationProvider = InstanceFactory.create(configurationParam);
    // SingleCheck caches the first value without locking, so concurrent first calls could each
    // build one, but later calls all get the stored instance.
    this.providesHeaderInterceptorProvider = SingleCheck.provider(BffConfigModule_ProvidesHeaderInterceptorFactory.create(configurationProvider));
    this.providesLoggingInterceptorProvider = SingleCheck.provider(BffConfigModule_ProvidesLoggingInterceptorFactory.create());
    this.providesOkHttpClientProvider = SingleCheck.provider(BffConfigModule_ProvidesOkHttpClientFactory.create(providesHeaderInterceptorProvider, providesLoggingInterceptorProvider));
    this.providesGsonConverterFactoryProvider = SingleCheck.provider(BffConfigModule_ProvidesGsonConverterFactoryFactory.create());
    this.providesRetrofitProvider = SingleCheck.provider(BffConfigModule_ProvidesRetrofitFactory.create(providesOkHttpClientProvider, providesGsonConverterFactoryProvider));
    this.providesDishSearchServiceProvider = SingleCheck.provider(BffConfigModule_ProvidesDishSearchServiceFactory.create(providesRetrofitProvider));
    this.provideHttpClientFactoryProvider = SingleCheck.provider(BffConfigModule_ProvideHttpClientFactoryFactory.create(contextProvider));
    // Assigned before the assistant service line below, which captures this provider.
    this.userInfoPreferencesProvider = InstanceFactory.create(userInfoPreferencesParam);
    // The two token mappers come from unscoped factories, but because the service itself is cached
    // they are built only when the service is first created.
    this.providesAssistantContentServiceProvider = SingleCheck.provider(BffConfigModule_ProvidesAssistantContentServiceFactory.create(provideHttpClientFactoryProvider, TokenApiMapper_Factory.create(), RefreshTokenApiMapper_Factory.create(), userInfoPreferencesProvider));
  }

  @Override
  public SearchRemoteDataSource searchRemoteDataSource() {
    // Returns a new SearchRemoteDataSourceImpl on each call; only the service behind it is shared.
    return searchRemoteDataSourceImpl();
  }

  @Override
  public AssistantRemoteDataSource assistantRemoteDataSource() {
    return assistantRemoteDataSourceImpl();
  }

  /**
   * Rejects any null argument with a NullPointerException before the component is built, so
   * initialize never wraps a null.
   */
  private static final class Factory implements BffComponent.Factory {
    @Override
    public BffComponent create(Context context, TakeawayConfiguration configuration,
        UserInfoPreferences userInfoPreferences) {
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(configuration);
      Preconditions.checkNotNull(userInfoPreferences);
      return new DaggerBffComponent(context, configuration, userInfoPreferences);
    }
  }
}
