/*
 * Acts as the per-fragment container. It injects ECGalleryFragment with a gallery view-model
 * factory, creates builders for views inside the fragment, and reuses its activity's view-model
 * factory-factory. The factory provider is wrapped in SingleCheck, so all injections from one
 * component share one factory. Each view model that the factory creates still gets a new
 * VideoDeleteRepository built from the singleton component's network service and dispatcher.
 */
package com.elsadex.instaxbo19;

import androidx.fragment.app.Fragment;

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceWithAuth;
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.VideoDeleteRepository;
import com.elsadex.instaxbo19.evocinema.di.factory.ECGalleryViewModelFactory;
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.ECGalleryFragment;
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.ECGalleryFragment_MembersInjector;
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

public final class FragmentComponentImpl extends InstaxApplication_HiltComponents.FragmentC {
    public final ActivityRetainedComponentImpl activityRetainedC;

    public final ActivityComponentImpl activityC;

    public final SingletonComponentImpl singletonC;
    public final FragmentComponentImpl fragmentComponent = this;

    /**
     * Raw provider that is assigned in initialize; callers cast what it returns.
     */
    public Provider galleryViewModelFactoryProvider;

    public FragmentComponentImpl(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedC, ActivityComponentImpl activityC,
        Fragment fragmentParam, int i) {
      this(singletonC, activityRetainedC, activityC, fragmentParam);
    }

    private FragmentComponentImpl(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedC, ActivityComponentImpl activityC,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;


      // Must follow the field assignments, because the provider captures singletonC,
      // activityRetainedC, activityC and this component.
      initialize(fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Fragment fragmentParam) {
      // SingleCheck keeps the first factory without locking. Index 0 is the only case that
      // ECGalleryViewModelFactoryProvider handles.
      this.galleryViewModelFactoryProvider = SingleCheck.provider(new ECGalleryViewModelFactoryProvider(singletonC, activityRetainedC, activityC, fragmentComponent, ComponentConstants.index));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates so the fragment resolves view models against the same key set and builders as
      // its activity.
      return activityC.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentComponentBuilderImpl(singletonC, activityRetainedC, activityC, fragmentComponent, 0);
    }

    @Override
    public void injectECGalleryFragment(ECGalleryFragment ecGalleryFragment) {
      // Forwards to the private helper, which also returns the instance.
      injectECGalleryFragment2(ecGalleryFragment);
    }

    @CanIgnoreReturnValue
    private ECGalleryFragment injectECGalleryFragment2(ECGalleryFragment instance) {
      // The first call creates the factory; later injections from this component receive the same
      // one.
      ECGalleryFragment_MembersInjector.injectFactory(instance, (ECGalleryViewModelFactory) galleryViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Static so ECGalleryViewModelFactoryImpl can obtain a repository when it holds only a
     * component reference.
     */
    public static VideoDeleteRepository getVideoDeleteRepository(FragmentComponentImpl fragmentC) {
      return fragmentC.videoDeleteRepository();
    }

    private VideoDeleteRepository videoDeleteRepository() {
      // Built anew on every call with no caching; only the network service and dispatcher come
      // from shared singleton providers.
      return new VideoDeleteRepository((NetworkServiceWithAuth) singletonC.authNetworkServiceProvider.get(), (DispatcherProvider) singletonC.dispatcherProvider.get());
    }

}
