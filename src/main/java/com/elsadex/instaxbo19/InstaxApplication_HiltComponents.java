/*
 * Declares the Dagger component hierarchy: a singleton root plus subcomponents for retained
 * activity state, activities, view models, services, fragments, views inside fragments and plain
 * views, each marked with its Hilt scope. The module lists decide which bindings each level can
 * see, and the implemented interfaces decide which inject methods and entry points each level must
 * supply. Control passes downward: the root exposes the retained-component builder, the retained
 * level exposes the activity builder, and the activity level exposes the fragment, view and
 * view-model builders. ActivityComponentImpl, ActivityRetainedComponentImpl and
 * FragmentComponentImpl extend three of these classes.
 */
package com.elsadex.instaxbo19;

import com.elsadex.instaxbo19.evocinema.di.factory.VideoUploadMasterEntryPoint;
import com.elsadex.instaxbo19.evocinema.di.module.ApplicationModule;
import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule;
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.ECBackupAndRestoreActivity_GeneratedInjector;
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.ECBackupViewModel_HiltModules;
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.ECRestoreViewModel_HiltModules;
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.ECGalleryFragment_GeneratedInjector;
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.ECGalleryNewActivity_GeneratedInjector;
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail.ECGalleryDetailActivity_GeneratedInjector;
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail.ECGalleryDetailViewModel_HiltModules;
import com.elsadex.instaxbo19.evocinema.ui.project.edit.ECMovieEditActivity_GeneratedInjector;
import com.elsadex.instaxbo19.evocinema.ui.project.edit.ECMovieEditViewModel_HiltModules;
import com.elsadex.instaxbo19.evocinema.ui.remoteshoot.ECRemoteShootActivity_GeneratedInjector;
import com.elsadex.instaxbo19.evocinema.ui.remoteshoot.ECRemoteShootViewModel_HiltModules;
import com.elsadex.instaxbo19.evocinema.ui.top.activity.ECTopScreenActivity_GeneratedInjector;
import com.elsadex.instaxbo19.evocinema.ui.top.activity.ECTopScreenViewModel_HiltModules;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Singleton;

public final class InstaxApplication_HiltComponents {
  /**
   * The private constructor prevents instances; the class only groups the nested component types.
   */
  private InstaxApplication_HiltComponents() {  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ApplicationModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          CoreMarker.class,
          EventMarker.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements InstaxApplication_GeneratedInjector,
                                                     VideoUploadMasterEntryPoint,
                                                     FragmentGetContextFix.FragmentGetContextFixEntryPoint,
                                                     HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
                                                     ServiceComponentManager.ServiceComponentBuilderEntryPoint,
                                                     SingletonComponent,
                                                     GeneratedComponent  {
  }

  /**
   * Lists the KeyModule of the same six view models whose keys
   * ActivityComponentImpl.getViewModelKeys builds, so the two lists must stay in step. It also
   * adds the lifecycle module that supplies ActivityRetainedLifecycle and the SavedStateHandle
   * module. Its entry points let callers reach the activity builder and the retained lifecycle.
   */
  @Subcomponent(
      modules = {
          ECBackupViewModel_HiltModules.KeyModule.class,
          ECGalleryDetailViewModel_HiltModules.KeyModule.class,
          ECMovieEditViewModel_HiltModules.KeyModule.class,
          ECRemoteShootViewModel_HiltModules.KeyModule.class,
          ECRestoreViewModel_HiltModules.KeyModule.class,
          ECTopScreenViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          BaseMarker.class,
          GraphMarker.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
                                                            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
                                                            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
                                                            GeneratedComponent  {
  }

  /**
   * Its six activity injector interfaces correspond to the six empty inject methods in
   * ActivityComponentImpl. The remaining entry points expose the view-model factories and the
   * fragment and view builders to each activity.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          DataMarker.class,
          FeatureMarker.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ECBackupAndRestoreActivity_GeneratedInjector,
                                                    ECGalleryNewActivity_GeneratedInjector,
                                                    ECGalleryDetailActivity_GeneratedInjector,
                                                    ECMovieEditActivity_GeneratedInjector,
                                                    ECRemoteShootActivity_GeneratedInjector,
                                                    ECTopScreenActivity_GeneratedInjector,
                                                    ActivityComponent,
                                                    DefaultViewModelFactories.ActivityEntryPoint,
                                                    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
                                                    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
                                                    ViewComponentManager.ViewComponentBuilderEntryPoint,
                                                    GeneratedComponent  {
    // Redeclared abstract so every subclass must supply its own view-model component builder.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // The KeySet qualifier marks this map as the view-model key set that the view-model factory
    // consults. It is declared raw here but returns Map<Class<?>, Boolean> in
    // ActivityComponentImpl.
    @Override
    @HiltViewModelMap.KeySet
    public abstract Map getViewModelKeys();
  }

  /**
   * One BindsModule per view model, matching the six KeyModules at the retained level. Together
   * with the view-model factory module, these supply the bindings that HiltViewModelFactory reads
   * through ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(
      modules = {
          ECBackupViewModel_HiltModules.BindsModule.class,
          ECGalleryDetailViewModel_HiltModules.BindsModule.class,
          ECMovieEditViewModel_HiltModules.BindsModule.class,
          ECRemoteShootViewModel_HiltModules.BindsModule.class,
          ECRestoreViewModel_HiltModules.BindsModule.class,
          ECTopScreenViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
                                                     HiltViewModelFactory.ViewModelFactoriesEntryPoint,
                                                     GeneratedComponent  {
  }

  /**
   * Has no modules of its own and carries only the service scope.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
                                                   GeneratedComponent  {
  }

  /**
   * Its only module is FragmentMarker. The ECGalleryFragment injector interface is what
   * FragmentComponentImpl.injectECGalleryFragment fulfils, and the view-with-fragment builder
   * entry point is served by its viewWithFragmentComponentBuilder.
   */
  @Subcomponent(
      modules = FragmentMarker.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements ECGalleryFragment_GeneratedInjector,
                                                    FragmentComponent,
                                                    DefaultViewModelFactories.FragmentEntryPoint,
                                                    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
                                                    GeneratedComponent  {
  }

  /**
   * View scope for views attached to a fragment; it declares no modules.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
                                                            GeneratedComponent  {
  }

  /**
   * View scope for views reached through ActivityComponentImpl.viewComponentBuilder; it declares
   * no modules.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
                                                GeneratedComponent  {
  }
}
