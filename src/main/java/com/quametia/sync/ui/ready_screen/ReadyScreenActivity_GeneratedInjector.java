/*
 * Hilt calls this single method to inject dependencies into a ReadyScreenActivity.
 */
package com.quametia.sync.ui.ready_screen;

public interface ReadyScreenActivity_GeneratedInjector {
  void injectReadyScreenActivity(ReadyScreenActivity readyScreenActivity);
}
