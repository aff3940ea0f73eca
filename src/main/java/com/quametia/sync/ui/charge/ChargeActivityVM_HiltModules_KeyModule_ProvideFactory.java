/*
 * Wraps the KeyModule.provide binding for ChargeActivityVM in a stateless Dagger Factory. create
 * always returns the same lazily built instance, and get boxes the boolean that provide returns.
 */
package com.quametia.sync.ui.charge;

import dagger.internal.Factory;

public final class ChargeActivityVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChargeActivityVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChargeActivityVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ChargeActivityVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChargeActivityVM_HiltModules_KeyModule_ProvideFactory();
  }
}
