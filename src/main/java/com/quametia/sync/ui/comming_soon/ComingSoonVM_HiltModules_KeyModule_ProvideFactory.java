/*
 * Adapts the ComingSoonVM key-set binding to Dagger's Factory interface. The factory is stateless,
 * so a single instance from the holder class is shared, and get simply forwards to
 * KeyModule.provide.
 */
package com.quametia.sync.ui.comming_soon;

import dagger.internal.Factory;

public final class ComingSoonVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ComingSoonVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ComingSoonVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ComingSoonVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComingSoonVM_HiltModules_KeyModule_ProvideFactory();
  }
}
