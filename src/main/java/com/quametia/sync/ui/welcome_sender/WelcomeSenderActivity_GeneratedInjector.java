/*
 * Declares the hook that fills a WelcomeSenderActivity's injected members.
 */
package com.quametia.sync.ui.welcome_sender;

public interface WelcomeSenderActivity_GeneratedInjector {
  void injectWelcomeSenderActivity(WelcomeSenderActivity activity);
}
