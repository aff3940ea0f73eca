/*
 * Supplies the constant true for WelcomeSenderVM's key-set entry. create always returns one shared
 * factory, and get delegates to KeyModule.provide.
 */
package com.quametia.sync.ui.welcome_sender;

import dagger.internal.Factory;

public final class WelcomeSenderVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WelcomeSenderVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WelcomeSenderVM_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this nested class only when create first reads INSTANCE, so the shared
   * factory is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final WelcomeSenderVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new WelcomeSenderVM_HiltModules_KeyModule_ProvideFactory();
  }
}
