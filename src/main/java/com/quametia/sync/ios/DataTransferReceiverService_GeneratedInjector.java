package com.quametia.sync.ios;

/**
 * Declares one method that fills in the injected fields of a DataTransferReceiverService.
 */
public interface DataTransferReceiverService_GeneratedInjector {
  void injectDataTransferReceiverService(DataTransferReceiverService dataTransferReceiverService);
}
