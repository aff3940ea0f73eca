/*
 * Builds FileRestoreVM instances for the dependency graph. get asks the stored provider for a
 * DataProviderImp on each call and passes it to newInstance, which runs the constructor. create
 * only wraps a provider, while newInstance lets a caller supply the dependency itself.
 */
package com.quametia.sync.ui.wireless.ui.restoreBackup;

import com.quametia.sync.data.repository.DataProviderImp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileRestoreVM_Factory implements Factory<FileRestoreVM> {
  private final Provider<DataProviderImp> dataProviderImpProvider;

  public FileRestoreVM_Factory(Provider<DataProviderImp> dataProviderImpProvider) {
    this.dataProviderImpProvider = dataProviderImpProvider;
  }

  @Override
  public FileRestoreVM get() {
    return newInstance(dataProviderImpProvider.get());
  }

  public static FileRestoreVM_Factory create(Provider<DataProviderImp> dataProviderImpProvider) {
    return new FileRestoreVM_Factory(dataProviderImpProvider);
  }

  public static FileRestoreVM newInstance(DataProviderImp dataProviderImp) {
    return new FileRestoreVM(dataProviderImp);
  }
}
