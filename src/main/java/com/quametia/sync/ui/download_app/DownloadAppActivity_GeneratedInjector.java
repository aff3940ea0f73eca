/*
 * Declares the member-injection method for a DownloadAppActivity.
 */
package com.quametia.sync.ui.download_app;

public interface DownloadAppActivity_GeneratedInjector {
  void injectDownloadAppActivity(DownloadAppActivity downloadAppActivity);
}
