/*
 * Adds WelcomeReceiverVM to Hilt's view model map using two Dagger modules with one class key.
 * KeyModule places the key in the key set. BindsModule binds WelcomeReceiverVM as a ViewModel
 * under that key, so Hilt can both find the view model and construct it.
 */
package com.quametia.sync.ui.welcome_receiver;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WelcomeReceiverVM_HiltModules {
  private WelcomeReceiverVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WelcomeReceiverVM.class)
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
    @LazyClassKey(WelcomeReceiverVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WelcomeReceiverVM vm);
  }
}
