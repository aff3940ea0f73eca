/*
 * Registers SplashActivityVM in Hilt's view model map through two Dagger modules keyed by the same
 * class. KeyModule adds the class to the key set, and BindsModule maps that key to the view model
 * typed as ViewModel. Hilt needs both entries to find the view model and build it.
 */
package com.quametia.sync.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SplashActivityVM_HiltModules {
  private SplashActivityVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned value is only a placeholder for the map entry; the class key is what marks
     * SplashActivityVM as a known view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SplashActivityVM.class)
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
    @LazyClassKey(SplashActivityVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SplashActivityVM vm);
  }
}
