/*
 * Declares the hook that injects dependencies into a ServerConnectionFragment.
 */
package com.quametia.sync.ios.ui.connection;

public interface ServerConnectionFragment_GeneratedInjector {
  void injectServerConnectionFragment(ServerConnectionFragment fragment);
}
