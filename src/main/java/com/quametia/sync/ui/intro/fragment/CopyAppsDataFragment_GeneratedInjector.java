/*
 * Hilt calls this single method to inject dependencies into a CopyAppsDataFragment.
 */
package com.quametia.sync.ui.intro.fragment;

public interface CopyAppsDataFragment_GeneratedInjector {
  void injectCopyAppsDataFragment(CopyAppsDataFragment copyAppsDataFragment);
}
