/*
 * Hilt calls this single method to inject dependencies into a RunTimePermissionActivity.
 */
package com.quametia.sync.ui.run_time_permission;

public interface RunTimePermissionActivity_GeneratedInjector {
  void injectRunTimePermissionActivity(RunTimePermissionActivity runTimePermissionActivity);
}
