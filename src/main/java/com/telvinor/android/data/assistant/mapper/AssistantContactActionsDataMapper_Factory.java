/*
 * Supplies AssistantContactActionsDataMapper to Dagger. Because the mapper has no dependencies,
 * one shared factory instance serves every request, while get() still builds a new mapper each
 * time.
 */
package com.telvinor.android.data.assistant.mapper;

import dagger.internal.Factory;

public final class AssistantContactActionsDataMapper_Factory implements Factory<AssistantContactActionsDataMapper> {
  @Override
  public AssistantContactActionsDataMapper get() {
    return newInstance();
  }

  public static AssistantContactActionsDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssistantContactActionsDataMapper newInstance() {
    return new AssistantContactActionsDataMapper();
  }

  private static final class InstanceHolder {
    private static final AssistantContactActionsDataMapper_Factory INSTANCE = new AssistantContactActionsDataMapper_Factory();
  }
}
