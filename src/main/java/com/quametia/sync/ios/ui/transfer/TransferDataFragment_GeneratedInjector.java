/*
 * Declares the hook that injects dependencies into a TransferDataFragment.
 */
package com.quametia.sync.ios.ui.transfer;

public interface TransferDataFragment_GeneratedInjector {
  void injectTransferDataFragment(TransferDataFragment fragment);
}
