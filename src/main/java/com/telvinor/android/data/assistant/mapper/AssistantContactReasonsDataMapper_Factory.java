/*
 * Lets Dagger build AssistantContactReasonsDataMapper from a provider of the actions mapper,
 * resolving that provider only when get() is called.
 */
package com.telvinor.android.data.assistant.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantContactReasonsDataMapper_Factory implements Factory<AssistantContactReasonsDataMapper> {
  private final Provider<AssistantContactActionsDataMapper> assistantContactActionsDataMapperProvider;

  public AssistantContactReasonsDataMapper_Factory(
      Provider<AssistantContactActionsDataMapper> assistantContactActionsDataMapperProvider) {
    this.assistantContactActionsDataMapperProvider = assistantContactActionsDataMapperProvider;
  }

  @Override
  public AssistantContactReasonsDataMapper get() {
    // Each call asks the provider again, so whether mappers share one actions mapper depends on
    // that provider's scope.
    return newInstance(assistantContactActionsDataMapperProvider.get());
  }

  public static AssistantContactReasonsDataMapper_Factory create(
      Provider<AssistantContactActionsDataMapper> assistantContactActionsDataMapperProvider) {
    return new AssistantContactReasonsDataMapper_Factory(assistantContactActionsDataMapperProvider);
  }

  /**
   * Builds the mapper directly from a ready actions mapper, without any provider.
   */
  public static AssistantContactReasonsDataMapper newInstance(AssistantContactActionsDataMapper assistantContactActionsDataMapper) {
    return new AssistantContactReasonsDataMapper(assistantContactActionsDataMapper);
  }
}
