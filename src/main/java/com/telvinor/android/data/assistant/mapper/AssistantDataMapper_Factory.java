/*
 * Supplies AssistantDataMapper to Dagger. It takes the reasons mapper from a provider that is read
 * only inside get(), so every get() call builds a new AssistantDataMapper around whatever that
 * provider returns.
 */
package com.telvinor.android.data.assistant.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantDataMapper_Factory implements Factory<AssistantDataMapper> {
  private final Provider<AssistantContactReasonsDataMapper> assistantContactReasonsDataMapperProvider;

  public AssistantDataMapper_Factory(
      Provider<AssistantContactReasonsDataMapper> assistantContactReasonsDataMapperProvider) {
    this.assistantContactReasonsDataMapperProvider = assistantContactReasonsDataMapperProvider;
  }

  @Override
  public AssistantDataMapper get() {
    return newInstance(assistantContactReasonsDataMapperProvider.get());
  }

  public static AssistantDataMapper_Factory create(
      Provider<AssistantContactReasonsDataMapper> assistantContactReasonsDataMapperProvider) {
    return new AssistantDataMapper_Factory(assistantContactReasonsDataMapperProvider);
  }

  /**
   * Used when a reasons mapper is already at hand; it skips providers entirely.
   */
  public static AssistantDataMapper newInstance(AssistantContactReasonsDataMapper assistantContactReasonsDataMapper) {
    return new AssistantDataMapper(assistantContactReasonsDataMapper);
  }
}
