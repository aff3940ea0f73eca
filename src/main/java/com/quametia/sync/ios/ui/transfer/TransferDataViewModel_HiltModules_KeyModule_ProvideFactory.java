/*
 * Exposes KeyModule.provide() to Dagger as a Factory of Boolean, served from one shared instance.
 */
package com.quametia.sync.ios.ui.transfer;

import dagger.internal.Factory;

public final class TransferDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransferDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransferDataViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created the first time create() touches this holder; JVM class initialisation makes that
     * single creation thread-safe.
     */
    private static final TransferDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransferDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
