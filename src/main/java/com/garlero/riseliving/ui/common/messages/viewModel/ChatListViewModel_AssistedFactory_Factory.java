package com.garlero.riseliving.ui.common.messages.viewModel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class ChatListViewModel_AssistedFactory_Factory implements Factory<ChatListViewModel_AssistedFactory> {
  @Override
  public ChatListViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static ChatListViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatListViewModel_AssistedFactory newInstance() {
    return new ChatListViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final ChatListViewModel_AssistedFactory_Factory INSTANCE = new ChatListViewModel_AssistedFactory_Factory();
  }
}
