/*
 * Declares the method through which Dagger injects fields into a SplashActivity.
 */
package com.quametia.sync.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
