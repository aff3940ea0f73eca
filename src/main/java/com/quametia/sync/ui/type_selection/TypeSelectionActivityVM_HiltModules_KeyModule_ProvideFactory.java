/*
 * Turns KeyModule.provide() into a Dagger Factory<Boolean>. get() returns the constant true,
 * boxed. create() gives out one shared instance, which is built only when the holder class is
 * first used.
 */
package com.quametia.sync.ui.type_selection;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TypeSelectionActivityVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TypeSelectionActivityVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TypeSelectionActivityVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TypeSelectionActivityVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new TypeSelectionActivityVM_HiltModules_KeyModule_ProvideFactory();
  }
}
