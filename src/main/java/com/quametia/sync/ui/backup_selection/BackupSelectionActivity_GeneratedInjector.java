/*
 * Declares the method that injects dependencies into a BackupSelectionActivity.
 */
package com.quametia.sync.ui.backup_selection;

public interface BackupSelectionActivity_GeneratedInjector {
  void injectBackupSelectionActivity(BackupSelectionActivity backupSelectionActivity);
}
