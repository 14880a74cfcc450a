/*
 * Builds SidebarViewModel objects for the dependency graph by holding one javax.inject Provider
 * for each dependency and asking every provider for a value each time get runs. Eight values go
 * into the view model constructor through newInstance. After that, three analytics collaborators
 * are set on the finished object through BaseViewModel_MembersInjector. The static create method
 * wraps a full set of providers in a factory. The factory keeps no state beyond its final provider
 * fields, so one factory can serve any number of get calls.
 */
package com.telvinor.android.core.sidebar;

import com.telvinor.android.analytics.AnalyticsScreenNameManager;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.common.CoroutineContextProvider;
import com.telvinor.android.core.BaseViewModel_MembersInjector;
import com.telvinor.android.core.country.ChangeCountry;
import com.telvinor.android.core.country.GetSortedCountries;
import com.telvinor.android.core.legal.usecase.GetLegalInfo;
import com.telvinor.android.core.sidebar.usecase.GetLoyaltyPointsInfo;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.repositories.user.UserRepository;
import com.telvinor.android.usecase.GetUserInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SidebarViewModel_Factory implements Factory<SidebarViewModel> {
  /**
   * Each provider field is read only inside get, and none is called before get runs.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<GetLoyaltyPointsInfo> getLoyaltyPointsInfoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ChangeCountry> changeCountryProvider;

  private final Provider<GetUserInfo> getUserInfoProvider;

  private final Provider<GetLegalInfo> getLegalInfoProvider;

  private final Provider<GetSortedCountries> sortCountriesProvider;

  private final Provider<CoroutineContextProvider> dispatchersProvider;

  /**
   * This and the two providers below are not constructor arguments of SidebarViewModel; get hands
   * their values to BaseViewModel_MembersInjector only after the object exists.
   */
  private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

  private final Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  /**
   * The constructor only stores the eleven providers and resolves none of them, so the factory can
   * be built before any dependency is ready to supply a value.
   */
  public SidebarViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<GetLoyaltyPointsInfo> getLoyaltyPointsInfoProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChangeCountry> changeCountryProvider,
      Provider<GetUserInfo> getUserInfoProvider,
      Provider<GetLegalInfo> getLegalInfoProvider,
      Provider<GetSortedCountries> sortCountriesProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.getLoyaltyPointsInfoProvider = getLoyaltyPointsInfoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.changeCountryProvider = changeCountryProvider;
    this.getUserInfoProvider = getUserInfoProvider;
    this.getLegalInfoProvider = getLegalInfoProvider;
    this.sortCountriesProvider = sortCountriesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
    this.analyticsScreenNameManagerProvider = analyticsScreenNameManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public SidebarViewModel get() {
    // Java evaluates the eight provider calls left to right, from config repository to
    // dispatchers, before the constructor runs. The constructor therefore executes before the
    // three analytics managers below have been set by this factory.
    SidebarViewModel instance = newInstance(configRepositoryProvider.get(), getLoyaltyPointsInfoProvider.get(), userRepositoryProvider.get(), changeCountryProvider.get(), getUserInfoProvider.get(), getLegalInfoProvider.get(), sortCountriesProvider.get(), dispatchersProvider.get());
    // The three injections always follow construction, in title, screen name, tracking order. Code
    // that calls newInstance directly gets an object without these three set by this factory.
    BaseViewModel_MembersInjector.injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
    BaseViewModel_MembersInjector.injectAnalyticsScreenNameManager(instance, analyticsScreenNameManagerProvider.get());
    BaseViewModel_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    // The result is the object after all eleven providers have been asked once, eight for the
    // constructor and three for injection.
    return instance;
  }

  /**
   * create only forwards its eleven providers to the constructor in the same order, so it adds no
   * behaviour beyond a static entry point.
   */
  public static SidebarViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<GetLoyaltyPointsInfo> getLoyaltyPointsInfoProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChangeCountry> changeCountryProvider,
      Provider<GetUserInfo> getUserInfoProvider,
      Provider<GetLegalInfo> getLegalInfoProvider,
      Provider<GetSortedCountries> sortCountriesProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new SidebarViewModel_Factory(configRepositoryProvider, getLoyaltyPointsInfoProvider, userRepositoryProvider, changeCountryProvider, getUserInfoProvider, getLegalInfoProvider, sortCountriesProvider, dispatchersProvider, analyticsTitleManagerProvider, analyticsScreenNameManagerProvider, trackingManagerProvider);
  }

  /**
   * newInstance uses already resolved values and performs no member injection, so its result
   * differs from get by the three analytics managers.
   */
  public static SidebarViewModel newInstance(ConfigRepository configRepository,
      GetLoyaltyPointsInfo getLoyaltyPointsInfo, UserRepository userRepository,
      ChangeCountry changeCountry, GetUserInfo getUserInfo, GetLegalInfo getLegalInfo,
      GetSortedCountries sortCountries, CoroutineContextProvider dispatchers) {
    return new SidebarViewModel(configRepository, getLoyaltyPointsInfo, userRepository, changeCountry, getUserInfo, getLegalInfo, sortCountries, dispatchers);
  }
}
