/*
 * Supplies SplashActivityVM instances to Dagger. get() builds a new view model through
 * newInstance(), which calls the no-argument constructor. create() hands back one shared factory
 * object.
 */
package com.quametia.sync.ui.splash;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivityVM_Factory implements Factory<SplashActivityVM> {
  @Override
  public SplashActivityVM get() {
    return newInstance();
  }

  public static SplashActivityVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SplashActivityVM newInstance() {
    return new SplashActivityVM();
  }

  // The holder class is initialized only when create() first reads INSTANCE, so the shared factory
  // is built lazily, and Java's class initialization makes that step thread-safe.
  private static final class InstanceHolder {
    private static final SplashActivityVM_Factory INSTANCE = new SplashActivityVM_Factory();
  }
}
