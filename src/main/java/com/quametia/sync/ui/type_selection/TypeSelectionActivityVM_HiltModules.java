/*
 * Registers TypeSelectionActivityVM with Hilt through two Dagger modules keyed by that class.
 * KeyModule contributes a boolean entry to the key set. BindsModule maps the same key to the view
 * model as a ViewModel, and Hilt uses both when resolving the view model by class.
 */
package com.quametia.sync.ui.type_selection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TypeSelectionActivityVM_HiltModules {
  private TypeSelectionActivityVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TypeSelectionActivityVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TypeSelectionActivityVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TypeSelectionActivityVM vm);
  }
}
