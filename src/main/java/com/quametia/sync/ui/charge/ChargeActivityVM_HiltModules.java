/*
 * Makes ChargeActivityVM reachable through Hilt's ViewModel map. BindsModule binds the concrete
 * class as a ViewModel entry. KeyModule records the same class in the key set of Hilt ViewModels.
 * Both are keyed by class name, so the class is only loaded when it is looked up.
 */
package com.quametia.sync.ui.charge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChargeActivityVM_HiltModules {
  private ChargeActivityVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChargeActivityVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChargeActivityVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChargeActivityVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
