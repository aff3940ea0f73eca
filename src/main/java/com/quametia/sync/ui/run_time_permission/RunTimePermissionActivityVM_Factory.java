/*
 * Creates RunTimePermissionActivityVM for Dagger. The view model takes no constructor arguments,
 * so one shared factory instance serves every create call, and each get still returns a new view
 * model.
 */
package com.quametia.sync.ui.run_time_permission;

import dagger.internal.Factory;

public final class RunTimePermissionActivityVM_Factory implements Factory<RunTimePermissionActivityVM> {
  @Override
  public RunTimePermissionActivityVM get() {
    return newInstance();
  }

  public static RunTimePermissionActivityVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RunTimePermissionActivityVM newInstance() {
    return new RunTimePermissionActivityVM();
  }

  /**
   * The holder builds the shared factory on the first create call, and class initialisation makes
   * that thread-safe.
   */
  private static final class InstanceHolder {
    private static final RunTimePermissionActivityVM_Factory INSTANCE = new RunTimePermissionActivityVM_Factory();
  }
}
