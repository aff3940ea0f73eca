/*
 * Hooks TransferDataViewModel into Hilt's ViewModel maps: BindsModule binds the ViewModel under
 * its class key, and KeyModule adds that same key to the map marking which ViewModels Hilt may
 * create.
 */
package com.quametia.sync.ios.ui.transfer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TransferDataViewModel_HiltModules {
  private TransferDataViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TransferDataViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TransferDataViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TransferDataViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true; the entry's key, not this value, is what the key map records.
      return true;
    }
  }
}
