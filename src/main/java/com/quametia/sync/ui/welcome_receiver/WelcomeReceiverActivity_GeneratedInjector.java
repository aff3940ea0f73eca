/*
 * Declares the method Dagger uses to inject a WelcomeReceiverActivity.
 */
package com.quametia.sync.ui.welcome_receiver;

public interface WelcomeReceiverActivity_GeneratedInjector {
  void injectWelcomeReceiverActivity(WelcomeReceiverActivity welcomeReceiverActivity);
}
