/*
 * Declares the method that injects dependencies into a ComingSoonActivity.
 */
package com.quametia.sync.ui.comming_soon;

public interface ComingSoonActivity_GeneratedInjector {
  void injectComingSoonActivity(ComingSoonActivity comingSoonActivity);
}
