/*
 * Base activity that wires Hilt injection into ECTopScreenActivity's lifecycle. The constructor
 * registers a context-available listener that calls inject, which asks the lazily created
 * ActivityComponentManager for its component and injects the activity at most once. onCreate then
 * sets up the saved-state holder used by Hilt view models, and onDestroy clears it. View model
 * lookups go through Hilt's activity factory, wrapping the superclass factory.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity;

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

public abstract class Hilt_ECTopScreenActivity extends ECBaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked locking in componentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards against a second injection if inject is called again.
     */
    private boolean injected = false;


    public Hilt_ECTopScreenActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new TopScreenContextListener(this));
    }

    private SavedStateHandleHolder savedStateHandleHolder;
    private void initSavedStateHandleHolder() {
        // Runs only when the application holds a Hilt component; otherwise the holder stays null
        // and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = ((ActivityComponentManager) componentManager()).getSavedStateHandleHolder();
            // When the holder reports itself invalid, it is given this activity's default view
            // model creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((ECTopScreenActivity_GeneratedInjector) generatedComponent()).injectECTopScreenActivity(UnsafeCasts.<ECTopScreenActivity>unsafeCast(this));
        }
    }

    @Override
    @CallSuper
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
