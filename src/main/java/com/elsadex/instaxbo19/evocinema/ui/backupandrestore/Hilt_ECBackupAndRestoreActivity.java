/*
 * Hilt base for the backup-and-restore activity. The constructor registers a context-available
 * listener that calls inject(). inject() casts the activity component to the generated injector
 * and injects the concrete activity once. componentManager() creates that manager lazily, once,
 * and the same manager backs generatedComponent() and the saved-state setup. onCreate fetches the
 * manager's SavedStateHandleHolder and onDestroy clears it. The default view model factory is
 * swapped for Hilt's activity factory, which wraps the superclass one.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore;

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

public abstract class Hilt_ECBackupAndRestoreActivity extends ECBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a manager published inside the lock is seen fully built by threads that read it
   * without locking.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ECBackupAndRestoreActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor, so injection is queued before any lifecycle callback can
    // deliver the Context.
    addOnContextAvailableListener(new ActivityContextAvailableListener(this));
  }

  /**
   * This is a no-op if called more than once.
   */
  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call does not inject twice. The cast
      // works only if the component implements the generated injector interface.
      injected = true;
      ((ECBackupAndRestoreActivity_GeneratedInjector) generatedComponent()).injectECBackupAndRestoreActivity(UnsafeCasts.<ECBackupAndRestoreActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two racing threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, which is where the injection listener has already fired.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder stays null when the application is not a Hilt component manager, hence this
    // check.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are filled in only while the holder is invalid, so an existing valid holder keeps
      // its extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }
}
