/*
 * Service base that owns a lazily created ServiceComponentManager and uses it to inject the
 * subclass through DataTransferReceiverService_GeneratedInjector. Injection happens at most once
 * per instance.
 */
package com.quametia.sync.ios;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of DataTransferReceiverService: injects it in onCreate, before the service's own onCreate code runs.
 */
public abstract class Hilt_DataTransferReceiverService extends Service implements GeneratedComponentManagerHolder {
  /**
   * volatile so that the double-checked creation in componentManager makes a fully built manager
   * visible to other threads.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_DataTransferReceiverService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Overridable factory; componentManager calls it at most once per instance.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The unlocked read skips the lock once the manager exists; the recheck under the lock stops
    // two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Set before the injector call, so a repeated onCreate or inject does not inject twice.
    if (!injected) {
      injected = true;
      ((DataTransferReceiverService_GeneratedInjector) this.generatedComponent()).injectDataTransferReceiverService(UnsafeCasts.<DataTransferReceiverService>unsafeCast(this));
    }
  }
}
