/*
 * Declares the method a component implements to fill a TransferSuccessActivity's injected fields.
 */
package com.quametia.sync.ui.wireless.ui.transferSuccess;

public interface TransferSuccessActivity_GeneratedInjector {
  void injectTransferSuccessActivity(TransferSuccessActivity transferSuccessActivity);
}
