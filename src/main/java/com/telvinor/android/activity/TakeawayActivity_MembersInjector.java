/*
 * Sets TakeawayActivity's four injected fields. injectMembers pulls one value from each stored
 * provider and hands it to the matching static setter. The setters are public and static so that a
 * subclass's injector, such as FinishPaymentActivity's, can fill these base-class fields before
 * its own.
 */
package com.telvinor.android.activity;

import com.telvinor.android.deprecateddata.Dataset;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.repositories.user.ClientIdsRepository;
import com.telvinor.android.repositories.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger's members injector for TakeawayActivity's four fields; the subclasses' injectors call its
 * static inject methods.
 */
public final class TakeawayActivity_MembersInjector implements MembersInjector<TakeawayActivity> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ClientIdsRepository> clientIdsRepositoryProvider;

  private final Provider<Dataset> datasetProvider;

  public TakeawayActivity_MembersInjector(Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ClientIdsRepository> clientIdsRepositoryProvider, Provider<Dataset> datasetProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.clientIdsRepositoryProvider = clientIdsRepositoryProvider;
    this.datasetProvider = datasetProvider;
  }

  public static MembersInjector<TakeawayActivity> create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ClientIdsRepository> clientIdsRepositoryProvider, Provider<Dataset> datasetProvider) {
    return new TakeawayActivity_MembersInjector(configRepositoryProvider, userRepositoryProvider, clientIdsRepositoryProvider, datasetProvider);
  }

  /**
   * Fields are filled in this order: config, user, client ids, dataset. If one provider throws,
   * the fields after it stay unset.
   */
  @Override
  public void injectMembers(TakeawayActivity instance) {
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectClientIdsRepository(instance, clientIdsRepositoryProvider.get());
    injectDataset(instance, datasetProvider.get());
  }

  /**
   * Each setter is a bare assignment with no null check, so it can also replace a single field by
   * hand.
   */
  public static void injectConfigRepository(TakeawayActivity instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectUserRepository(TakeawayActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectClientIdsRepository(TakeawayActivity instance,
      ClientIdsRepository clientIdsRepository) {
    instance.clientIdsRepository = clientIdsRepository;
  }

  public static void injectDataset(TakeawayActivity instance, Dataset dataset) {
    instance.dataset = dataset;
  }
}
