package com.quametia.sync.ios.ui;

/**
 * Declares one method that fills in the injected fields of a TransferActivity.
 */
public interface TransferActivity_GeneratedInjector {
  void injectTransferActivity(TransferActivity transferActivity);
}
