/*
 * Hilt calls this method to inject dependencies into a FindOldPhoneCableFragment.
 */
package com.quametia.sync.ui.intro.fragment;

public interface FindOldPhoneCableFragment_GeneratedInjector {
  void injectFindOldPhoneCableFragment(FindOldPhoneCableFragment findOldPhoneCableFragment);
}
