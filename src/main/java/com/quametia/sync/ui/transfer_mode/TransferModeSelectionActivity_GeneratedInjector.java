/*
 * Declares the method Dagger uses to inject a TransferModeSelectionActivity.
 */
package com.quametia.sync.ui.transfer_mode;

public interface TransferModeSelectionActivity_GeneratedInjector {
  void injectTransferModeSelectionActivity(
      TransferModeSelectionActivity transferModeSelectionActivity);
}
