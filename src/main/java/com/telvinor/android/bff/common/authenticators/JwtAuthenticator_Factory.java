/*
 * Supplies JwtAuthenticator objects to Dagger. It pulls a token refresh service, a token exchange
 * service, two token mappers and user info preferences from their providers and passes them to the
 * JwtAuthenticator constructor. The constructor and create only store the five providers, and
 * nothing is fetched until get runs. Each get asks every provider again and builds a new
 * JwtAuthenticator, so any sharing depends on how the providers themselves are scoped. newInstance
 * is the static path that skips providers, for callers that already hold the dependencies.
 */
package com.telvinor.android.bff.common.authenticators;

import com.telvinor.android.bff.authentication.service.TokenExchangeService;
import com.telvinor.android.bff.authentication.service.TokenRefreshService;
import com.telvinor.android.commonkotlin.preferences.UserInfoPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JwtAuthenticator_Factory implements Factory<JwtAuthenticator> {
  /**
   * Held unread until get, with one provider per JwtAuthenticator constructor argument.
   */
  private final Provider<TokenRefreshService> tokenRefreshServiceProvider;

  private final Provider<TokenExchangeService> tokenExchangeServiceProvider;

  private final Provider<TokenApiMapper> tokenApiMapperProvider;

  private final Provider<RefreshTokenApiMapper> refreshTokenApiMapperProvider;

  private final Provider<UserInfoPreferences> userInfoPreferencesProvider;

  public JwtAuthenticator_Factory(
      Provider<TokenRefreshService> tokenRefreshServiceProvider,
      Provider<TokenExchangeService> tokenExchangeServiceProvider,
      Provider<TokenApiMapper> tokenApiMapperProvider,
      Provider<RefreshTokenApiMapper> refreshTokenApiMapperProvider,
      Provider<UserInfoPreferences> userInfoPreferencesProvider) {
    this.tokenRefreshServiceProvider = tokenRefreshServiceProvider;
    this.tokenExchangeServiceProvider = tokenExchangeServiceProvider;
    this.tokenApiMapperProvider = tokenApiMapperProvider;
    this.refreshTokenApiMapperProvider = refreshTokenApiMapperProvider;
    this.userInfoPreferencesProvider = userInfoPreferencesProvider;
  }

  @Override
  public JwtAuthenticator get() {
    // Providers are read in the constructor's parameter order, refresh service first and user info
    // preferences last, and no result is cached here.
    return newInstance(tokenRefreshServiceProvider.get(), tokenExchangeServiceProvider.get(), tokenApiMapperProvider.get(), refreshTokenApiMapperProvider.get(), userInfoPreferencesProvider.get());
  }

  public static JwtAuthenticator_Factory create(
      Provider<TokenRefreshService> tokenRefreshServiceProvider,
      Provider<TokenExchangeService> tokenExchangeServiceProvider,
      Provider<TokenApiMapper> tokenApiMapperProvider,
      Provider<RefreshTokenApiMapper> refreshTokenApiMapperProvider,
      Provider<UserInfoPreferences> userInfoPreferencesProvider) {
    return new JwtAuthenticator_Factory(tokenRefreshServiceProvider, tokenExchangeServiceProvider, tokenApiMapperProvider, refreshTokenApiMapperProvider, userInfoPreferencesProvider);
  }

  public static JwtAuthenticator newInstance(TokenRefreshService tokenRefreshService,
      TokenExchangeService tokenExchangeService, TokenApiMapper tokenApiMapper,
      RefreshTokenApiMapper refreshTokenApiMapper, UserInfoPreferences userInfoPreferences) {
    // Argument order must stay in step with the JwtAuthenticator constructor.
    return new JwtAuthenticator(tokenRefreshService, tokenExchangeService, tokenApiMapper, refreshTokenApiMapper, userInfoPreferences);
  }
}
