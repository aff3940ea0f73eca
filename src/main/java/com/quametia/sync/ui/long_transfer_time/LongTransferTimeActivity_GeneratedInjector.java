/*
 * Hilt calls this single method to inject dependencies into a LongTransferTimeActivity.
 */
package com.quametia.sync.ui.long_transfer_time;

public interface LongTransferTimeActivity_GeneratedInjector {
  void injectLongTransferTimeActivity(LongTransferTimeActivity longTransferTimeActivity);
}
