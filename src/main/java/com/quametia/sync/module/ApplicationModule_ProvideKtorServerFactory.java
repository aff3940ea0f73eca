/*
 * Builds KtorServer objects for Dagger from two dependencies, a Context and a VcfContactImporter,
 * both pulled from providers at each get() and passed with the module to
 * ApplicationModule.provideKtorServer.
 */
package com.quametia.sync.module;

import android.content.Context;

import com.quametia.sync.account.migration.VcfContactImporter;
import com.quametia.sync.ios.KtorServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideKtorServerFactory implements Factory<KtorServer> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<VcfContactImporter> vcfContactImporterProvider;

  public ApplicationModule_ProvideKtorServerFactory(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<VcfContactImporter> vcfContactImporterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.vcfContactImporterProvider = vcfContactImporterProvider;
  }

  @Override
  public KtorServer get() {
    // Java evaluates arguments left to right, so the Context is fetched before the importer;
    // neither is cached, and each call obtains both again from their providers.
    return provideKtorServer(module, contextProvider.get(), vcfContactImporterProvider.get());
  }

  public static ApplicationModule_ProvideKtorServerFactory create(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<VcfContactImporter> vcfContactImporterProvider) {
    return new ApplicationModule_ProvideKtorServerFactory(module, contextProvider, vcfContactImporterProvider);
  }

  public static KtorServer provideKtorServer(ApplicationModule instance, Context context,
      VcfContactImporter contactImporter) {
    // NullPointerException if the module returns null for the server.
    return Preconditions.checkNotNullFromProvides(instance.provideKtorServer(context, contactImporter));
  }
}
