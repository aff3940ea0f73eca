/*
 * Declares the hook that fills a WifiP2pConnectionService's injected fields.
 */
package com.quametia.sync.ui.wireless.ui.connection.wifip2pconnection;

public interface WifiP2pConnectionService_GeneratedInjector {
  void injectWifiP2pConnectionService(WifiP2pConnectionService service);
}
