/*
 * Declares the hook that fills a FileTransportActivity's injected fields.
 */
package com.quametia.sync.ui.wireless.ui.filetransport;

public interface FileTransportActivity_GeneratedInjector {
  void injectFileTransportActivity(FileTransportActivity activity);
}
