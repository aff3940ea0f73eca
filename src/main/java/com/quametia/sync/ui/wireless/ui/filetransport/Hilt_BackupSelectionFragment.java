/*
 * Gives BackupSelectionFragment its dependencies and a context tied to its component. onAttach
 * first builds componentContext, which wraps the host context together with this fragment, and
 * then calls inject(). inject() gets the component from the lazily created
 * FragmentComponentManager and injects through it at most once. getContext and onGetLayoutInflater
 * both hand out wrapped contexts, so lookups and inflated views reach the same component.
 */
package com.quametia.sync.ui.wireless.ui.filetransport;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import com.quametia.sync.base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of BackupSelectionFragment: injects it in onAttach and gives it the Hilt ViewModel factory, so that
 * by viewModels() builds @Inject ViewModels.
 */
public abstract class Hilt_BackupSelectionFragment<Binding extends ViewDataBinding> extends BaseFragment<Binding> implements GeneratedComponentManagerHolder {
  /**
   * Built on first attach and reused on every later attach.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context. When it is true, getContext keeps returning the wrapper even after
   * the fragment has detached.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so that the double-checked creation in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes later attaches skip injection.
   */
  private boolean injected = false;

  Hilt_BackupSelectionFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When the fragment is detached and the fix is enabled, this returns null, as a plain fragment
    // would.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so that views inflated here can reach this fragment's
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs.
      injected = true;
      ((BackupSelectionFragment_GeneratedInjector) this.generatedComponent()).injectBackupSelectionFragment(UnsafeCasts.<BackupSelectionFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the default factory for ViewModels that are not injected.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
