/*
 * Declares the hook that fills a WifiP2pConnectionFragment's injected fields.
 */
package com.quametia.sync.ui.wireless.ui.connection.wifip2pconnection;

public interface WifiP2pConnectionFragment_GeneratedInjector {
  void injectWifiP2pConnectionFragment(WifiP2pConnectionFragment fragment);
}
