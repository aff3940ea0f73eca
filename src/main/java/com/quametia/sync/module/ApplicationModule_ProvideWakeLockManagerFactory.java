/*
 * Supplies WakeLockManager objects to Dagger by calling ApplicationModule.provideWakeLockManager
 * with a Context pulled from its provider on each get().
 */
package com.quametia.sync.module;

import android.content.Context;

import com.quametia.sync.ui.WakeLockManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideWakeLockManagerFactory implements Factory<WakeLockManager> {
  private final ApplicationModule module;

  /**
   * Read only inside get(), so constructing the factory needs no Context yet.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideWakeLockManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WakeLockManager get() {
    return provideWakeLockManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideWakeLockManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    // Only stores the module and provider; no WakeLockManager is created until get().
    return new ApplicationModule_ProvideWakeLockManagerFactory(module, contextProvider);
  }

  public static WakeLockManager provideWakeLockManager(ApplicationModule instance, Context context) {
    // Dagger's non-null guard: a null manager from the module throws NullPointerException at this
    // call.
    return Preconditions.checkNotNullFromProvides(instance.provideWakeLockManager(context));
  }
}
