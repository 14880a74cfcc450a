/*
 * Supplies ChatSessionDataMapper to Dagger. The mapper has no dependencies, so one lazily created
 * factory instance can be shared, though each get() call still makes a new mapper.
 */
package com.telvinor.android.data.chat.mapper;

import dagger.internal.Factory;

public final class ChatSessionDataMapper_Factory implements Factory<ChatSessionDataMapper> {
  @Override
  public ChatSessionDataMapper get() {
    return newInstance();
  }

  public static ChatSessionDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatSessionDataMapper newInstance() {
    return new ChatSessionDataMapper();
  }

  private static final class InstanceHolder {
    private static final ChatSessionDataMapper_Factory INSTANCE = new ChatSessionDataMapper_Factory();
  }
}
