/*
 * Exposes KeyModule's constant flag as a Factory. get and the static provide both forward to
 * KeyModule.provide, and create always returns the same instance.
 */
package com.quametia.sync.ui.wireless.ui.transferSuccess;

import dagger.internal.Factory;

public final class TransferSuccessVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransferSuccessVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransferSuccessVM_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until first use, and class initialization
   * makes that step thread safe.
   */
  private static final class InstanceHolder {
    private static final TransferSuccessVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransferSuccessVM_HiltModules_KeyModule_ProvideFactory();
  }
}
