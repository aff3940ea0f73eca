/*
 * Declares the member-injection entry point for an IntroActivity.
 */
package com.quametia.sync.ui.intro;

public interface IntroActivity_GeneratedInjector {
  void injectIntroActivity(IntroActivity introActivity);
}
