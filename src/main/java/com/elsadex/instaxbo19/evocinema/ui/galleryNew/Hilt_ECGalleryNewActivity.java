/*
 * Wires Hilt into ECGalleryNewActivity. The constructor registers a GalleryContextListener, so
 * members are injected when the context becomes available. The activity component manager is
 * created lazily and shared by generatedComponent and inject. onCreate and onDestroy set up and
 * release the saved-state handle holder used by Hilt view models.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew;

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

/**
 * A base class for activities used for new gallery screen.
 */
public abstract class Hilt_ECGalleryNewActivity extends ECBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * This field is volatile so that the double-checked locking in componentManager publishes a
   * fully built manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final   Object              componentManagerLock=new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject so that repeated context-available callbacks inject the members only once.
   */
  private boolean injected = false;

  public Hilt_ECGalleryNewActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new GalleryContextListener(this));
  }

  private void initSavedStateHandleHolder() {
    // The holder is set up only when the application itself holds a Hilt component. Otherwise it
    // stays null, and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = ((ActivityComponentManager)componentManager()).getSavedStateHandleHolder();
      // An invalid holder is given the default view-model creation extras before it is used.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The field is checked once without the lock as a fast path and again inside it, so two
    // threads racing here create only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The method is public and non-final so a subclass can supply its own manager; componentManager
   * calls it at most once, under the lock.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt can create view models for this activity.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a call made during injection does nothing.
      injected = true;
      ((ECGalleryNewActivity_GeneratedInjector)generatedComponent()).injectECGalleryNewActivity(UnsafeCasts.<ECGalleryNewActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
