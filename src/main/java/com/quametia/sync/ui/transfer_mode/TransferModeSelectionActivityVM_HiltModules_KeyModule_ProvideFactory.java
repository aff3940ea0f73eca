/*
 * Wraps TransferModeSelectionActivityVM_HiltModules.KeyModule.provide() as a Dagger
 * Factory<Boolean>. get() returns the boxed constant true. create() always returns the single
 * instance, created lazily inside a nested holder class.
 */
package com.quametia.sync.ui.transfer_mode;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransferModeSelectionActivityVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransferModeSelectionActivityVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransferModeSelectionActivityVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TransferModeSelectionActivityVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransferModeSelectionActivityVM_HiltModules_KeyModule_ProvideFactory();
  }
}
