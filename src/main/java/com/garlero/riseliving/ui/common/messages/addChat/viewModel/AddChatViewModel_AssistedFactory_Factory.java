package com.garlero.riseliving.ui.common.messages.addChat.viewModel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class AddChatViewModel_AssistedFactory_Factory implements Factory<AddChatViewModel_AssistedFactory> {
  @Override
  public AddChatViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static AddChatViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddChatViewModel_AssistedFactory newInstance() {
    return new AddChatViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final AddChatViewModel_AssistedFactory_Factory INSTANCE = new AddChatViewModel_AssistedFactory_Factory();
  }
}
