/*
 * Registers TransferViewModel in Hilt's view model maps through two nested modules. BindsModule
 * puts the view model, typed as ViewModel, into the map under its class key. KeyModule puts the
 * same class key, with value true, into the key set.
 */
package com.quametia.sync.ios.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TransferViewModel_HiltModules {
  private TransferViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    /**
     * The private constructor stops instances of this holder from being made outside it. Only its
     * annotated abstract method is used.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TransferViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TransferViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TransferViewModel.class)
    @HiltViewModelMap.KeySet
    @SuppressWarnings("deprecation")
    public static boolean provide() {
      // The key set only records that the class key is present.
      return true;
    }
  }
}
