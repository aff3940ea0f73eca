/*
 * Fills the wakeLockManager and networkMonitor fields of an existing TransferActivity.
 * injectMembers draws one value from each stored Provider and hands it to a matching static
 * method, which writes the field directly.
 */
package com.quametia.sync.ios.ui;

import com.quametia.sync.ios.network.NetworkMonitor;
import com.quametia.sync.ui.WakeLockManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransferActivity_MembersInjector implements MembersInjector<TransferActivity> {
  private final Provider<WakeLockManager> wakeLockManagerProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  public TransferActivity_MembersInjector(Provider<WakeLockManager> wakeLockManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    this.wakeLockManagerProvider = wakeLockManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  public static MembersInjector<TransferActivity> create(
      Provider<WakeLockManager> wakeLockManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    return new TransferActivity_MembersInjector(wakeLockManagerProvider, networkMonitorProvider);
  }

  @Override
  public void injectMembers(TransferActivity instance) {
    // The wake lock manager is set before the network monitor. Each Provider is called exactly
    // once per injectMembers call.
    injectWakeLockManager(instance, wakeLockManagerProvider.get());
    injectNetworkMonitor(instance, networkMonitorProvider.get());
  }

  public static void injectWakeLockManager(TransferActivity instance,
      WakeLockManager wakeLockManager) {
    // Direct field writes need both fields to be visible from this package, and each value is
    // stored as given.
    instance.wakeLockManager = wakeLockManager;
  }

  public static void injectNetworkMonitor(TransferActivity instance,
      NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }
}
