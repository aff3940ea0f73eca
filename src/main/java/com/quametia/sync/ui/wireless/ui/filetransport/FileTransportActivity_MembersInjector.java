/*
 * Fills four fields of a FileTransportActivity: the connection repository, data provider,
 * wake-lock manager and contacts exporter. The constructor only stores the providers, so building
 * the injector creates none of these dependencies. injectMembers queries each provider once per
 * call and assigns the fields in a fixed order. Each assignment goes through a static setter that
 * writes straight to the activity's field.
 */
package com.quametia.sync.ui.wireless.ui.filetransport;

import com.quametia.sync.account.migration.ContactsExporter;
import com.quametia.sync.data.repository.DataProviderImp;
import com.quametia.sync.ui.WakeLockManager;
import com.quametia.sync.ui.wireless.ui.connection.ConnectionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileTransportActivity_MembersInjector implements MembersInjector<FileTransportActivity> {
  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  private final Provider<DataProviderImp> dataProviderImpProvider;

  private final Provider<WakeLockManager> wakeLockManagerProvider;

  private final Provider<ContactsExporter> contactsExporterProvider;

  public FileTransportActivity_MembersInjector(
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<DataProviderImp> dataProviderImpProvider,
      Provider<WakeLockManager> wakeLockManagerProvider,
      Provider<ContactsExporter> contactsExporterProvider) {
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.dataProviderImpProvider = dataProviderImpProvider;
    this.wakeLockManagerProvider = wakeLockManagerProvider;
    this.contactsExporterProvider = contactsExporterProvider;
  }

  /**
   * Takes the providers in the same order as the constructor, and injectMembers uses that order
   * too.
   */
  public static MembersInjector<FileTransportActivity> create(
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<DataProviderImp> dataProviderImpProvider,
      Provider<WakeLockManager> wakeLockManagerProvider,
      Provider<ContactsExporter> contactsExporterProvider) {
    return new FileTransportActivity_MembersInjector(connectionRepositoryProvider, dataProviderImpProvider, wakeLockManagerProvider, contactsExporterProvider);
  }

  @Override
  public void injectMembers(FileTransportActivity instance) {
    // If a provider throws, the fields before it already hold their new values and the fields
    // after it are left untouched. For example, a failure in wakeLockManagerProvider leaves
    // connectionRepository and dataProviderImp set and contactsExporter unchanged.
    injectConnectionRepository(instance, connectionRepositoryProvider.get());
    injectDataProviderImp(instance, dataProviderImpProvider.get());
    injectWakeLockManager(instance, wakeLockManagerProvider.get());
    injectContactsExporter(instance, contactsExporterProvider.get());
  }

  public static void injectConnectionRepository(FileTransportActivity instance,
      ConnectionRepository connectionRepository) {
    instance.connectionRepository = connectionRepository;
  }

  public static void injectDataProviderImp(FileTransportActivity instance,
      DataProviderImp dataProviderImp) {
    instance.dataProviderImp = dataProviderImp;
  }

  /**
   * Sets only the wake-lock manager, so a caller can assign it without the other three providers.
   */
  public static void injectWakeLockManager(FileTransportActivity instance,
      WakeLockManager wakeLockManager) {
    instance.wakeLockManager = wakeLockManager;
  }

  /**
   * Like the other setters, this writes the field directly and needs no injector instance.
   */
  public static void injectContactsExporter(FileTransportActivity instance,
      ContactsExporter contactsExporter) {
    instance.contactsExporter = contactsExporter;
  }
}
