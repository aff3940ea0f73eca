/*
 * Presents WelcomeReceiverVM_HiltModules.KeyModule.provide() as a Dagger Factory<Boolean>. get()
 * returns true, boxed. create() returns one instance, held in a nested class that is initialized
 * on first access.
 */
package com.quametia.sync.ui.welcome_receiver;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelcomeReceiverVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WelcomeReceiverVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WelcomeReceiverVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final WelcomeReceiverVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new WelcomeReceiverVM_HiltModules_KeyModule_ProvideFactory();
  }
}
