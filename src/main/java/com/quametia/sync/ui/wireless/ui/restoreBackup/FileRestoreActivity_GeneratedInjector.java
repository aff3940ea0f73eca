/*
 * Declares the method a component implements to fill a FileRestoreActivity's injected fields.
 */
package com.quametia.sync.ui.wireless.ui.restoreBackup;

public interface FileRestoreActivity_GeneratedInjector {
  void injectFileRestoreActivity(FileRestoreActivity fileRestoreActivity);
}
