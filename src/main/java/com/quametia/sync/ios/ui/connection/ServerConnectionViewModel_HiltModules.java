/*
 * Registers ServerConnectionViewModel with Hilt's ViewModel maps: BindsModule maps the class key
 * to the ViewModel binding, and KeyModule adds that key to the key set.
 */
package com.quametia.sync.ios.ui.connection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ServerConnectionViewModel_HiltModules {
  private ServerConnectionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ServerConnectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ServerConnectionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ServerConnectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true and carries no meaning; only the presence of the key matters.
      return true;
    }
  }
}
