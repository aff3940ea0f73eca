/*
 * Adapts ApplicationModule.provideContactExporter to Dagger's Factory interface: get() fetches a
 * Context from its provider and hands it, with the module instance, to the static
 * provideContactExporter.
 */
package com.quametia.sync.module;

import android.content.Context;

import com.quametia.sync.account.migration.ContactsExporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideContactExporterFactory implements Factory<ContactsExporter> {
  /**
   * Module instance whose provideContactExporter method does the actual construction.
   */
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideContactExporterFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactsExporter get() {
    return provideContactExporter(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideContactExporterFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideContactExporterFactory(module, contextProvider);
  }

  public static ContactsExporter provideContactExporter(ApplicationModule instance,
      Context context) {
    // Throws NullPointerException if the module method returns null, so a null exporter fails here
    // rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideContactExporter(context));
  }
}
