/*
 * Declares the hook that fills a BackupSelectionFragment's injected members.
 */
package com.quametia.sync.ui.wireless.ui.filetransport;

public interface BackupSelectionFragment_GeneratedInjector {
  void injectBackupSelectionFragment(BackupSelectionFragment fragment);
}
