/*
 * Makes PreferenceHelper objects for Dagger by feeding a SharedPreferences instance, fetched per
 * get(), to ApplicationModule.providePreferenceHelper; DataProviderImp's factory takes a
 * PreferenceHelper provider in turn.
 */
package com.quametia.sync.module;

import android.content.SharedPreferences;

import com.quametia.sync.data.repository.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePreferenceHelperFactory implements Factory<PreferenceHelper> {
  private final ApplicationModule module;

  /**
   * Holds the provider, not the preferences, so no SharedPreferences is obtained until get() runs.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_ProvidePreferenceHelperFactory(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferenceHelper get() {
    return providePreferenceHelper(module, sharedPreferencesProvider.get());
  }

  public static ApplicationModule_ProvidePreferenceHelperFactory create(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApplicationModule_ProvidePreferenceHelperFactory(module, sharedPreferencesProvider);
  }

  public static PreferenceHelper providePreferenceHelper(ApplicationModule instance,
      SharedPreferences sharedPreferences) {
    // A null from the module method raises NullPointerException here instead of reaching
    // DataProviderImp or other dependents.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceHelper(sharedPreferences));
  }
}
