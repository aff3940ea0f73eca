/*
 * Provides VcfContactImporter objects, the importer KtorServer's factory needs, by calling
 * ApplicationModule.provideVcfContactImporter with a Context from the provider on each get().
 */
package com.quametia.sync.module;

import android.content.Context;

import com.quametia.sync.account.migration.VcfContactImporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideVcfContactImporterFactory implements Factory<VcfContactImporter> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideVcfContactImporterFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VcfContactImporter get() {
    // Nothing is memoised, so each call makes the module build or return an importer anew.
    return provideVcfContactImporter(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideVcfContactImporterFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideVcfContactImporterFactory(module, contextProvider);
  }

  public static VcfContactImporter provideVcfContactImporter(ApplicationModule instance,
      Context context) {
    // Enforces a non-null result with NullPointerException, so the server factory never receives a
    // null importer from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideVcfContactImporter(context));
  }
}
