/*
 * Declares the method Dagger uses to inject a TypeSelectionActivity.
 */
package com.quametia.sync.ui.type_selection;

public interface TypeSelectionActivity_GeneratedInjector {
  void injectTypeSelectionActivity(TypeSelectionActivity typeSelectionActivity);
}
