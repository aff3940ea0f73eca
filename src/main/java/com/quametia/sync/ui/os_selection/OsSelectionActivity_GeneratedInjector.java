/*
 * Hilt calls this single method to inject dependencies into an OsSelectionActivity.
 */
package com.quametia.sync.ui.os_selection;

public interface OsSelectionActivity_GeneratedInjector {
  void injectOsSelectionActivity(OsSelectionActivity osSelectionActivity);
}
