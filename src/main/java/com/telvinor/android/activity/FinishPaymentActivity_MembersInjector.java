/*
 * Fills a FinishPaymentActivity's injected fields from nine stored providers. create and the
 * constructor only keep the providers, and each injectMembers call asks every provider for a value
 * and writes it into the instance. The first four fields are declared on TakeawayActivity, so they
 * go through that class's injector's static setters. The last five go through this class's own
 * static setters, which can also be called with ready values, without any provider.
 */
package com.telvinor.android.activity;

import com.telvinor.android.analytics.AnalyticsPaymentMethodMapper;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.deprecateddata.Dataset;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.repositories.restaurant.RestaurantRepository;
import com.telvinor.android.repositories.time.ServerTimeRepository;
import com.telvinor.android.repositories.user.ClientIdsRepository;
import com.telvinor.android.repositories.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger's members injector for FinishPaymentActivity: TakeawayActivity's fields first, then its
 * own five.
 */
public final class FinishPaymentActivity_MembersInjector implements MembersInjector<FinishPaymentActivity> {
  /**
   * Providers, not values, are held here: nothing is resolved until injectMembers calls get() on
   * them.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ClientIdsRepository> clientIdsRepositoryProvider;

  private final Provider<Dataset> datasetProvider;

  private final Provider<AnalyticsPaymentMethodMapper> analyticsPaymentMethodMapperProvider;

  private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

  private final Provider<ServerTimeRepository> serverTimeRepositoryProvider;

  private final Provider<RestaurantRepository> restaurantRepositoryProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  /**
   * The parameters come in the same order that create passes them, and each one is stored in the
   * field of its own type.
   */
  public FinishPaymentActivity_MembersInjector(Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ClientIdsRepository> clientIdsRepositoryProvider, Provider<Dataset> datasetProvider,
      Provider<AnalyticsPaymentMethodMapper> analyticsPaymentMethodMapperProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<ServerTimeRepository> serverTimeRepositoryProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.clientIdsRepositoryProvider = clientIdsRepositoryProvider;
    this.datasetProvider = datasetProvider;
    this.analyticsPaymentMethodMapperProvider = analyticsPaymentMethodMapperProvider;
    this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
    this.serverTimeRepositoryProvider = serverTimeRepositoryProvider;
    this.restaurantRepositoryProvider = restaurantRepositoryProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  /**
   * Does the same as the constructor: it forwards its nine providers in order and adds nothing.
   */
  public static MembersInjector<FinishPaymentActivity> create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ClientIdsRepository> clientIdsRepositoryProvider, Provider<Dataset> datasetProvider,
      Provider<AnalyticsPaymentMethodMapper> analyticsPaymentMethodMapperProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<ServerTimeRepository> serverTimeRepositoryProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new FinishPaymentActivity_MembersInjector(configRepositoryProvider, userRepositoryProvider, clientIdsRepositoryProvider, datasetProvider, analyticsPaymentMethodMapperProvider, analyticsTitleManagerProvider, serverTimeRepositoryProvider, restaurantRepositoryProvider, trackingManagerProvider);
  }

  /**
   * The base-class fields are set before the subclass's own. Every get() happens inside this call,
   * so a provider that throws stops it partway and leaves the earlier fields set and the later
   * ones unset.
   */
  @Override
  public void injectMembers(FinishPaymentActivity instance) {
    // These four fields belong to TakeawayActivity, so they are set through its injector's public
    // static methods.
    TakeawayActivity_MembersInjector.injectConfigRepository(instance, configRepositoryProvider.get());
    TakeawayActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    TakeawayActivity_MembersInjector.injectClientIdsRepository(instance, clientIdsRepositoryProvider.get());
    TakeawayActivity_MembersInjector.injectDataset(instance, datasetProvider.get());
    // The remaining five calls write FinishPaymentActivity's own fields, one provider value each.
    injectAnalyticsPaymentMethodMapper(instance, analyticsPaymentMethodMapperProvider.get());
    injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
    injectServerTimeRepository(instance, serverTimeRepositoryProvider.get());
    injectRestaurantRepository(instance, restaurantRepositoryProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
  }

  /**
   * Only assigns the field, with no null check, so a null argument is stored as it is. The field
   * must be visible to this package for this to compile.
   */
  public static void injectAnalyticsPaymentMethodMapper(FinishPaymentActivity instance,
      AnalyticsPaymentMethodMapper analyticsPaymentMethodMapper) {
    instance.analyticsPaymentMethodMapper = analyticsPaymentMethodMapper;
  }

  public static void injectAnalyticsTitleManager(FinishPaymentActivity instance,
      AnalyticsTitleManager analyticsTitleManager) {
    instance.analyticsTitleManager = analyticsTitleManager;
  }

  public static void injectServerTimeRepository(FinishPaymentActivity instance,
      ServerTimeRepository serverTimeRepository) {
    instance.serverTimeRepository = serverTimeRepository;
  }

  public static void injectRestaurantRepository(FinishPaymentActivity instance,
      RestaurantRepository restaurantRepository) {
    instance.restaurantRepository = restaurantRepository;
  }

  /**
   * Like the other setters it is a plain assignment, so calling it again replaces the earlier
   * value.
   */
  public static void injectTrackingManager(FinishPaymentActivity instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }
}
