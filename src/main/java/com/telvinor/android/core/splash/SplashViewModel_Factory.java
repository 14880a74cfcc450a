/*
 * Builds SplashViewModel objects from twelve javax.inject Providers, asking each one for a value
 * on every get call. Seven values pass through newInstance into the constructor. Three analytics
 * collaborators are then set through BaseViewModel_MembersInjector, and the client ids and user
 * repositories through SplashViewModel_MembersInjector. Construction always comes first, and the
 * two groups of injection follow in that order. Unlike the sidebar factory, UserRepository here
 * reaches the view model by member injection, not through its constructor. The factory keeps only
 * its final provider fields and can serve repeated get calls.
 */
package com.telvinor.android.core.splash;

import com.telvinor.android.analytics.AnalyticsDeliveryTypeMapper;
import com.telvinor.android.analytics.AnalyticsScreenNameManager;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.common.CoroutineContextProvider;
import com.telvinor.android.core.BaseViewModel_MembersInjector;
import com.telvinor.android.domain.dinein.repository.UserFlagRepository;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.repositories.config.language.LanguageRepository;
import com.telvinor.android.repositories.user.ClientIdsRepository;
import com.telvinor.android.repositories.user.UserRepository;
import com.telvinor.android.usecase.GetOrderFlow;
import com.telvinor.android.usecase.GetOrderMode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * The first seven providers feed the constructor, in the same order as the parameters of
   * newInstance.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<GetOrderMode> getOrderModeProvider;

  private final Provider<GetOrderFlow> getOrderFlowProvider;

  private final Provider<UserFlagRepository> userFlagRepositoryProvider;

  private final Provider<AnalyticsDeliveryTypeMapper> analyticsDeliveryTypeMapperProvider;

  private final Provider<CoroutineContextProvider> dispatchersProvider;

  /**
   * The analytics providers, from here through the tracking manager, are used only after
   * construction, by BaseViewModel_MembersInjector.
   */
  private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

  private final Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  /**
   * This provider and the user repository provider below feed SplashViewModel_MembersInjector. The
   * view model constructor therefore never receives these two values.
   */
  private final Provider<ClientIdsRepository> clientRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The constructor stores all twelve providers without calling any of them, so no dependency is
   * resolved until get.
   */
  public SplashViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<GetOrderMode> getOrderModeProvider,
      Provider<GetOrderFlow> getOrderFlowProvider,
      Provider<UserFlagRepository> userFlagRepositoryProvider,
      Provider<AnalyticsDeliveryTypeMapper> analyticsDeliveryTypeMapperProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<ClientIdsRepository> clientRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.getOrderModeProvider = getOrderModeProvider;
    this.getOrderFlowProvider = getOrderFlowProvider;
    this.userFlagRepositoryProvider = userFlagRepositoryProvider;
    this.analyticsDeliveryTypeMapperProvider = analyticsDeliveryTypeMapperProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
    this.analyticsScreenNameManagerProvider = analyticsScreenNameManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.clientRepositoryProvider = clientRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Java evaluates the provider calls left to right, so the seven constructor values are
    // produced from config repository through dispatchers. The constructor then runs before any of
    // the five injected values has been set by this factory.
    SplashViewModel instance = newInstance(configRepositoryProvider.get(), languageRepositoryProvider.get(), getOrderModeProvider.get(), getOrderFlowProvider.get(), userFlagRepositoryProvider.get(), analyticsDeliveryTypeMapperProvider.get(), dispatchersProvider.get());
    // Base-level injection of the three analytics managers comes first, in title, screen name,
    // tracking order.
    BaseViewModel_MembersInjector.injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
    BaseViewModel_MembersInjector.injectAnalyticsScreenNameManager(instance, analyticsScreenNameManagerProvider.get());
    BaseViewModel_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    // Splash-level injection follows, client ids repository and then user repository. For example,
    // by the time get returns, all twelve providers have each been asked once: seven for the
    // constructor and five for injection.
    SplashViewModel_MembersInjector.injectClientRepository(instance, clientRepositoryProvider.get());
    SplashViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  /**
   * create forwards its twelve providers unchanged and in the same order to the constructor.
   */
  public static SplashViewModel_Factory create(Provider<ConfigRepository> configRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<GetOrderMode> getOrderModeProvider, Provider<GetOrderFlow> getOrderFlowProvider,
      Provider<UserFlagRepository> userFlagRepositoryProvider,
      Provider<AnalyticsDeliveryTypeMapper> analyticsDeliveryTypeMapperProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<ClientIdsRepository> clientRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SplashViewModel_Factory(configRepositoryProvider, languageRepositoryProvider, getOrderModeProvider, getOrderFlowProvider, userFlagRepositoryProvider, analyticsDeliveryTypeMapperProvider, dispatchersProvider, analyticsTitleManagerProvider, analyticsScreenNameManagerProvider, trackingManagerProvider, clientRepositoryProvider, userRepositoryProvider);
  }

  /**
   * newInstance takes already resolved values and calls only the constructor. An object made this
   * way lacks the five member-injected collaborators that get sets.
   */
  public static SplashViewModel newInstance(ConfigRepository configRepository,
      LanguageRepository languageRepository, GetOrderMode getOrderMode, GetOrderFlow getOrderFlow,
      UserFlagRepository userFlagRepository, AnalyticsDeliveryTypeMapper analyticsDeliveryTypeMapper,
      CoroutineContextProvider dispatchers) {
    return new SplashViewModel(configRepository, languageRepository, getOrderMode, getOrderFlow, userFlagRepository, analyticsDeliveryTypeMapper, dispatchers);
  }
}
