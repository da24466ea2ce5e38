/*
 * Acts as the per-activity dependency container. It keeps the singleton and retained components it
 * was built from and passes them, together with itself, into every fragment, view and view-model
 * builder it creates. The six activity inject methods have empty bodies, so those activities
 * receive no members from this component. View models are resolved through
 * getHiltInternalFactoryFactory, which pairs the key set from getViewModelKeys with a new
 * ViewModelComponentBuilderImpl. Each builder method returns a new builder on every call.
 */
package com.elsadex.instaxbo19;

import android.app.Activity;

import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.ECBackupAndRestoreActivity;
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.ECBackupViewModel_HiltModules;
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.ECRestoreViewModel_HiltModules;
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.ECGalleryNewActivity;
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail.ECGalleryDetailActivity;
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail.ECGalleryDetailViewModel_HiltModules;
import com.elsadex.instaxbo19.evocinema.ui.project.edit.ECMovieEditActivity;
import com.elsadex.instaxbo19.evocinema.ui.project.edit.ECMovieEditViewModel_HiltModules;
import com.elsadex.instaxbo19.evocinema.ui.remoteshoot.ECRemoteShootActivity;
import com.elsadex.instaxbo19.evocinema.ui.remoteshoot.ECRemoteShootViewModel_HiltModules;
import com.elsadex.instaxbo19.evocinema.ui.top.activity.ECTopScreenActivity;
import com.elsadex.instaxbo19.evocinema.ui.top.activity.ECTopScreenViewModel_HiltModules;
import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class ActivityComponentImpl extends InstaxApplication_HiltComponents.ActivityC {
    /**
     * Self-reference handed to child builders, so fragments and views can reach this activity's
     * view-model factory and keys.
     */
    public final ActivityComponentImpl activityComponent = this;

    public final SingletonComponentImpl singletonC;

    public final ActivityRetainedComponentImpl activityRetainedC;

    /**
     * The trailing int is ignored; the call only forwards to the private constructor.
     */
    public ActivityComponentImpl(SingletonComponentImpl singletonC, ActivityRetainedComponentImpl activityRetainedC,
        Activity activityParam, int i) {
      this(singletonC, activityRetainedC, activityParam);
    }

    /**
     * The activity argument is accepted but not stored, and nothing in this class reads it.
     */
    private ActivityComponentImpl(SingletonComponentImpl singletonC, ActivityRetainedComponentImpl activityRetainedC,
        Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    /**
     * Left empty, as are the five inject methods below. They exist to satisfy the injector
     * interfaces that ActivityC implements, but they set no fields on the activity.
     */
    @Override
    public void injectECBackupAndRestoreActivity(ECBackupAndRestoreActivity ecBackupAndRestoreActivity) {
    }

    @Override
    public void injectECMovieEditActivity(ECMovieEditActivity ecMovieEditActivity) {
    }

    @Override
    public void injectECGalleryNewActivity(ECGalleryNewActivity ecGalleryNewActivity) {
    }

    @Override
    public void injectECGalleryDetailActivity(
        ECGalleryDetailActivity ecGalleryDetailActivity) {
    }

    @Override
    public void injectECRemoteShootActivity(ECRemoteShootActivity ecRemoteShootActivity) {
    }

    @Override
    public void injectECTopScreenActivity(ECTopScreenActivity ecTopScreenActivity) {
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes activityComponent so the fragment component can delegate
      // getHiltInternalFactoryFactory back to this activity.
      return new FragmentComponentBuilderImpl(singletonC, activityRetainedC, activityComponent, 0);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Each call creates a new view builder that shares the same three parent components.
      return new ViewComponentBuilderImpl(singletonC, activityRetainedC, activityComponent, 0);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Rebuilt on every call from two parts. The key set decides which view-model classes may be
      // created, and the new view-model component builder supplies their dependencies.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonC, activityRetainedC, 0));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Maps six fully qualified view-model class names to the Boolean that each
      // KeyModule.provide() returns, and LazyClassKeyMap presents this String-keyed map as a map
      // keyed by Class. The expected size of 6 matches the six puts. A repeated name would make
      // the ImmutableMap build() throw, so every key must be unique. Adding a view model also
      // needs its KeyModule listed in ActivityRetainedC.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(6).put("com.elsadex.instaxbo19.evocinema.ui.backupandrestore.ECBackupViewModel", Boolean.valueOf(ECBackupViewModel_HiltModules.KeyModule.provide())).put("com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail.ECGalleryDetailViewModel", Boolean.valueOf(ECGalleryDetailViewModel_HiltModules.KeyModule.provide())).put("com.elsadex.instaxbo19.evocinema.ui.project.edit.ECMovieEditViewModel", Boolean.valueOf(ECMovieEditViewModel_HiltModules.KeyModule.provide())).put("com.elsadex.instaxbo19.evocinema.ui.remoteshoot.ECRemoteShootViewModel", Boolean.valueOf(ECRemoteShootViewModel_HiltModules.KeyModule.provide())).put("com.elsadex.instaxbo19.evocinema.ui.backupandrestore.ECRestoreViewModel", Boolean.valueOf(ECRestoreViewModel_HiltModules.KeyModule.provide())).put("com.elsadex.instaxbo19.evocinema.ui.top.activity.ECTopScreenViewModel", Boolean.valueOf(ECTopScreenViewModel_HiltModules.KeyModule.provide())).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a builder separate from the one created inside getHiltInternalFactoryFactory,
      // because each call constructs its own.
      return new ViewModelComponentBuilderImpl(singletonC, activityRetainedC, 0);
    }
}
