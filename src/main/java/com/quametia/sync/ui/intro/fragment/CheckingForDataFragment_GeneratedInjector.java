/*
 * Hilt calls this single method to inject dependencies into a CheckingForDataFragment.
 */
package com.quametia.sync.ui.intro.fragment;

public interface CheckingForDataFragment_GeneratedInjector {
  void injectCheckingForDataFragment(CheckingForDataFragment checkingForDataFragment);
}
