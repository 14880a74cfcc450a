/*
 * Sets BaseViewModel's three analytics fields from Dagger providers. An instance holds one
 * provider per field. injectMembers fetches a value from each provider and hands it to the
 * matching static setter, and those setters can also be called on their own with ready values.
 */
package com.telvinor.android.core;

import com.telvinor.android.analytics.AnalyticsScreenNameManager;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger's members injector for BaseViewModel's three analytics fields; the view models'
 * factories call its static inject methods after construction.
 */
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  /**
   * Each provider is asked again on every injectMembers call, so whether instances are shared
   * depends on how the provider is scoped.
   */
  private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

  private final Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  /**
   * Only stores the providers; nothing is fetched from them until injectMembers runs.
   */
  public BaseViewModel_MembersInjector(Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
    this.analyticsScreenNameManagerProvider = analyticsScreenNameManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  /**
   * Factory form of the constructor, taking the same three providers in the same order.
   */
  public static MembersInjector<BaseViewModel> create(
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new BaseViewModel_MembersInjector(analyticsTitleManagerProvider, analyticsScreenNameManagerProvider, trackingManagerProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // Fields are set in this order. A provider that throws leaves the later fields unset, and
    // reading a lateinit field that was never set throws UninitializedPropertyAccessException.
    injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
    injectAnalyticsScreenNameManager(instance, analyticsScreenNameManagerProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
  }

  /**
   * Writes the field directly: Kotlin exposes a lateinit property's backing field with its
   * setter's visibility, which is public here.
   */
  public static void injectAnalyticsTitleManager(BaseViewModel instance,
      AnalyticsTitleManager analyticsTitleManager) {
    instance.analyticsTitleManager = analyticsTitleManager;
  }

  public static void injectAnalyticsScreenNameManager(BaseViewModel instance,
      AnalyticsScreenNameManager analyticsScreenNameManager) {
    instance.analyticsScreenNameManager = analyticsScreenNameManager;
  }

  public static void injectTrackingManager(BaseViewModel instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }
}
