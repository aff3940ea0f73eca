/*
 * Fills the injected fields of a FileRestoreActivity from two providers held since construction.
 * injectMembers sets the data provider first, through the base activity's injector, and then the
 * contact importer, through the static injectVcfContactImporter. Each provider's get runs once per
 * injectMembers call.
 */
package com.quametia.sync.ui.wireless.ui.restoreBackup;

import com.quametia.sync.account.migration.VcfContactImporter;
import com.quametia.sync.base.BaseActivity_MembersInjector;
import com.quametia.sync.data.repository.DataProviderImp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileRestoreActivity_MembersInjector implements MembersInjector<FileRestoreActivity> {
  private final Provider<DataProviderImp> dataProviderImpProvider;

  private final Provider<VcfContactImporter> vcfContactImporterProvider;

  public FileRestoreActivity_MembersInjector(Provider<DataProviderImp> dataProviderImpProvider,
      Provider<VcfContactImporter> vcfContactImporterProvider) {
    this.dataProviderImpProvider = dataProviderImpProvider;
    this.vcfContactImporterProvider = vcfContactImporterProvider;
  }

  public static MembersInjector<FileRestoreActivity> create(
      Provider<DataProviderImp> dataProviderImpProvider,
      Provider<VcfContactImporter> vcfContactImporterProvider) {
    return new FileRestoreActivity_MembersInjector(dataProviderImpProvider, vcfContactImporterProvider);
  }

  @Override
  public void injectMembers(FileRestoreActivity instance) {
    // The inherited field is set before the subclass field, following the class hierarchy.
    BaseActivity_MembersInjector.injectDataProviderImp(instance, dataProviderImpProvider.get());
    injectVcfContactImporter(instance, vcfContactImporterProvider.get());
  }

  /**
   * Static, so a field can be set on its own without building this injector. It assigns the field
   * directly, so that field cannot be private.
   */
  public static void injectVcfContactImporter(FileRestoreActivity instance,
      VcfContactImporter vcfContactImporter) {
    instance.vcfContactImporter = vcfContactImporter;
  }
}
