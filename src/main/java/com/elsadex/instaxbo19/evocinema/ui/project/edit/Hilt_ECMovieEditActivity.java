/*
 * Activity base that wires Hilt injection into ECMovieEditActivity. A listener registered in the
 * constructor calls inject once a context is available. A lazily built, lock-guarded
 * ActivityComponentManager supplies the component that performs injection. onCreate then sets up
 * the saved-state holder, onDestroy clears it, and the default view model factory is wrapped so
 * that Hilt can build view models.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ECMovieEditActivity extends ECBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * The volatile field lets the unlocked first null check in componentManager see a fully built
   * manager published by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays null unless the application implements GeneratedComponentManager, which is why onDestroy
   * checks it before clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject so members are injected at most once, even if inject is called again.
   */
  private boolean injected = false;

  public Hilt_ECMovieEditActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so that injection runs when the activity's context becomes
    // available, before onCreate's own body uses injected members.
    this.addOnContextAvailableListener(new HiltActivityContextListener((Hilt_ECMovieEditActivity)this));
  }

  private void initSavedStateHandleHolder() {
    // The holder is fetched only when the application is a GeneratedComponentManager. Otherwise
    // the field stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder receives the activity's default creation extras before use.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked check skips the lock once the manager exists, and the
    // second check under the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // The flag is set before injecting, so a re-entrant call during injection does not inject
    // twice.
    if (!injected) {
      injected = true;
      ((ECMovieEditActivity_GeneratedInjector)generatedComponent()).injectECMovieEditActivity(
          UnsafeCasts.<ECMovieEditActivity>unsafeCast(this));
    }
  }

  @Override
  public void onDestroy() {
    // The holder is cleared after super.onDestroy and only if it was set.
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that keyed Hilt view models go through Hilt, with the
    // superclass factory passed along as a fallback.
    return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Runs after super.onCreate, by which time the context listener has already performed
    // injection.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }
}
