/*
 * Hilt calls this single method to inject dependencies into a PermissionNeededActivity.
 */
package com.quametia.sync.ui.run_time_permission;

public interface PermissionNeededActivity_GeneratedInjector {
  void injectPermissionNeededActivity(PermissionNeededActivity permissionNeededActivity);
}
