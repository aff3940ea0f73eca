/*
 * Declares the hook that fills a LongTransferTimeFragment's injected members.
 */
package com.quametia.sync.ui.wireless.ui.filetransport;

public interface LongTransferTimeFragment_GeneratedInjector {
  void injectLongTransferTimeFragment(LongTransferTimeFragment fragment);
}
