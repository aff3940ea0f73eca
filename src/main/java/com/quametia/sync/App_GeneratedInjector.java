package com.quametia.sync;

/**
 * Declares the method that injects fields into the App instance.
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}
