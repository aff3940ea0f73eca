/*
 * Registers WelcomeSenderVM with Hilt's view-model lookup. BindsModule puts the view model into a
 * map keyed by its class. KeyModule adds the same class key to a key set marked with
 * HiltViewModelMap.KeySet. The private constructors keep these holder classes from being
 * instantiated.
 */
package com.quametia.sync.ui.welcome_sender;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WelcomeSenderVM_HiltModules {
  private WelcomeSenderVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WelcomeSenderVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WelcomeSenderVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WelcomeSenderVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant; what the entry adds is the WelcomeSenderVM key in the key set.
      return true;
    }
  }
}
