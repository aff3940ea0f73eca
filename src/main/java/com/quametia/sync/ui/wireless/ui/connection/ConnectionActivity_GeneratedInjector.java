/*
 * Declares the hook that fills a ConnectionActivity's injected fields.
 */
package com.quametia.sync.ui.wireless.ui.connection;

public interface ConnectionActivity_GeneratedInjector {
  void injectConnectionActivity(ConnectionActivity activity);
}
