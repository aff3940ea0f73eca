/*
 * Produces DataProviderImp objects for Dagger by passing a PreferenceHelper, fetched from its
 * provider on each get(), to ApplicationModule.provideDataProviderImp.
 */
package com.quametia.sync.module;

import com.quametia.sync.data.repository.DataProviderImp;
import com.quametia.sync.data.repository.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDataProviderImpFactory implements Factory<DataProviderImp> {
  private final ApplicationModule module;

  /**
   * Resolved at get() time, not at construction, so building this factory does not create a
   * PreferenceHelper.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public ApplicationModule_ProvideDataProviderImpFactory(ApplicationModule module,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public DataProviderImp get() {
    return provideDataProviderImp(module, preferenceHelperProvider.get());
  }

  public static ApplicationModule_ProvideDataProviderImpFactory create(ApplicationModule module,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    // Static entry point used to wire this factory; it only stores its arguments.
    return new ApplicationModule_ProvideDataProviderImpFactory(module, preferenceHelperProvider);
  }

  public static DataProviderImp provideDataProviderImp(ApplicationModule instance,
      PreferenceHelper preferenceHelper) {
    // Rejects a null return from the module method with NullPointerException, keeping null out of
    // the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideDataProviderImp(preferenceHelper));
  }
}
