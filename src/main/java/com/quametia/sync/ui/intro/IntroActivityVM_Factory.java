/*
 * Supplies IntroActivityVM instances through Dagger's Factory interface. The ViewModel needs no
 * arguments, so a single lazily created factory handles every request.
 */
package com.quametia.sync.ui.intro;

import dagger.internal.Factory;

public final class IntroActivityVM_Factory implements Factory<IntroActivityVM> {
  @Override
  public IntroActivityVM get() {
    // A new ViewModel is built on each call, with nothing cached.
    return newInstance();
  }

  public static IntroActivityVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntroActivityVM newInstance() {
    return new IntroActivityVM();
  }

  private static final class InstanceHolder {
    private static final IntroActivityVM_Factory INSTANCE = new IntroActivityVM_Factory();
  }
}
