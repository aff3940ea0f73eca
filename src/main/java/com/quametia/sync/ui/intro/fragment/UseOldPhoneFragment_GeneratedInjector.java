/*
 * Hilt calls this single method to inject dependencies into a UseOldPhoneFragment.
 */
package com.quametia.sync.ui.intro.fragment;

public interface UseOldPhoneFragment_GeneratedInjector {
  void injectUseOldPhoneFragment(UseOldPhoneFragment useOldPhoneFragment);
}
