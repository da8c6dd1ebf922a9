/*
 * Hands out ChatConversationViewModel_AssistedFactory: create() always returns one shared factory,
 * while get() and newInstance() construct a new assisted factory on every call.
 */
package com.garlero.riseliving.ui.common.messages.chatConversation.viewModel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class ChatConversationViewModel_AssistedFactory_Factory implements Factory<ChatConversationViewModel_AssistedFactory> {
  @Override
  public ChatConversationViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static ChatConversationViewModel_AssistedFactory_Factory create() {
    // InstanceHolder is initialized on first access, so class loading builds the shared factory
    // lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static ChatConversationViewModel_AssistedFactory newInstance() {
    return new ChatConversationViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final ChatConversationViewModel_AssistedFactory_Factory INSTANCE = new ChatConversationViewModel_AssistedFactory_Factory();
  }
}
