/*
 * Builds KtorServer instances for dependency injection. get reads one value from each of its two
 * Providers, the application Context and the VcfContactImporter, and passes them to newInstance,
 * which calls the KtorServer constructor.
 */
package com.quametia.sync.ios;

import android.content.Context;

import com.quametia.sync.account.migration.VcfContactImporter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class KtorServer_Factory implements Factory<KtorServer> {
  private final Provider<Context> appContextProvider;

  private final Provider<VcfContactImporter> vcfContactImporterProvider;

  public KtorServer_Factory(Provider<Context> appContextProvider,
      Provider<VcfContactImporter> vcfContactImporterProvider) {
    this.appContextProvider = appContextProvider;
    this.vcfContactImporterProvider = vcfContactImporterProvider;
  }

  @Override
  public KtorServer get() {
    // Every get call queries both Providers, in argument order, and constructs a new KtorServer.
    // Any sharing of one server must come from how this factory is used.
    return newInstance(appContextProvider.get(), vcfContactImporterProvider.get());
  }

  public static KtorServer_Factory create(Provider<Context> appContextProvider,
      Provider<VcfContactImporter> vcfContactImporterProvider) {
    return new KtorServer_Factory(appContextProvider, vcfContactImporterProvider);
  }

  // Static, so code that already holds both values can build a KtorServer without a factory or
  // Providers.
  public static KtorServer newInstance(Context appContext, VcfContactImporter vcfContactImporter) {
    return new KtorServer(appContext, vcfContactImporter);
  }
}
