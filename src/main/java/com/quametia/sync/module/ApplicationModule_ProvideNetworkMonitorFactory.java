/*
 * Wraps ApplicationModule.provideNetworkMonitor as a Dagger Factory, supplying it a Context taken
 * from the context provider on every get().
 */
package com.quametia.sync.module;

import android.content.Context;

import com.quametia.sync.ios.network.NetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNetworkMonitorFactory implements Factory<NetworkMonitor> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideNetworkMonitorFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkMonitor get() {
    // Every call goes back to the module, so a fresh monitor results whenever the module method
    // builds one; this class keeps no instance.
    return provideNetworkMonitor(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideNetworkMonitorFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideNetworkMonitorFactory(module, contextProvider);
  }

  public static NetworkMonitor provideNetworkMonitor(ApplicationModule instance, Context context) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkMonitor(context));
  }
}
