/*
 * Adapts the module method BffConfigModule.providesAssistantContentService to Dagger's Factory
 * interface. It stores providers for an HTTP client factory, a token mapper, a refresh token
 * mapper and user info preferences. It reads each one only when get runs and hands the four values
 * to the module's static INSTANCE. The module's result goes through a null check before it is
 * returned, so a null from the module fails here rather than later at a call site.
 */
package com.telvinor.android.bff.di;

import com.telvinor.android.bff.assistant.service.AssistantContentService;
import com.telvinor.android.bff.common.authenticators.RefreshTokenApiMapper;
import com.telvinor.android.bff.common.authenticators.TokenApiMapper;
import com.telvinor.android.bff.common.factories.HttpClientFactory;
import com.telvinor.android.commonkotlin.preferences.UserInfoPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BffConfigModule_ProvidesAssistantContentServiceFactory implements Factory<AssistantContentService> {
  private final Provider<HttpClientFactory> httpClientFactoryProvider;

  private final Provider<TokenApiMapper> tokenApiMapperProvider;

  private final Provider<RefreshTokenApiMapper> refreshTokenApiMapperProvider;

  private final Provider<UserInfoPreferences> userInfoPreferencesProvider;

  public BffConfigModule_ProvidesAssistantContentServiceFactory(
      Provider<HttpClientFactory> httpClientFactoryProvider,
      Provider<TokenApiMapper> tokenApiMapperProvider,
      Provider<RefreshTokenApiMapper> refreshTokenApiMapperProvider,
      Provider<UserInfoPreferences> userInfoPreferencesProvider) {
    this.httpClientFactoryProvider = httpClientFactoryProvider;
    this.tokenApiMapperProvider = tokenApiMapperProvider;
    this.refreshTokenApiMapperProvider = refreshTokenApiMapperProvider;
    this.userInfoPreferencesProvider = userInfoPreferencesProvider;
  }

  @Override
  public AssistantContentService get() {
    // Every get reads all four providers and calls the module again; any caching comes from a
    // wrapper such as the SingleCheck the component puts around this factory.
    return providesAssistantContentService(httpClientFactoryProvider.get(), tokenApiMapperProvider.get(), refreshTokenApiMapperProvider.get(), userInfoPreferencesProvider.get());
  }

  public static BffConfigModule_ProvidesAssistantContentServiceFactory create(
      Provider<HttpClientFactory> httpClientFactoryProvider,
      Provider<TokenApiMapper> tokenApiMapperProvider,
      Provider<RefreshTokenApiMapper> refreshTokenApiMapperProvider,
      Provider<UserInfoPreferences> userInfoPreferencesProvider) {
    return new BffConfigModule_ProvidesAssistantContentServiceFactory(httpClientFactoryProvider, tokenApiMapperProvider, refreshTokenApiMapperProvider, userInfoPreferencesProvider);
  }

  public static AssistantContentService providesAssistantContentService(
      HttpClientFactory httpClientFactory, TokenApiMapper tokenApiMapper,
      RefreshTokenApiMapper refreshTokenApiMapper, UserInfoPreferences userInfoPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(BffConfigModule.INSTANCE.providesAssistantContentService(httpClientFactory, tokenApiMapper, refreshTokenApiMapper, userInfoPreferences));
  }
}
