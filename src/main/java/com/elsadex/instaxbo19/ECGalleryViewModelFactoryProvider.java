/*
 * Provides an ECGalleryViewModelFactory selected by index. It also exposes the singleton and
 * fragment components so that the factory it creates can read dependencies through it. The
 * retained and activity components passed in are dropped.
 */
package com.elsadex.instaxbo19;

import dagger.internal.Provider;

public final class ECGalleryViewModelFactoryProvider implements Provider {
    public final SingletonComponentImpl singletonC;

    public final FragmentComponentImpl fragmentC;

    public final int index;

    public ECGalleryViewModelFactoryProvider(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedC, ActivityComponentImpl activityC,
        FragmentComponentImpl fragmentC, int index) {
      this.singletonC = singletonC;
      this.fragmentC = fragmentC;
      this.index = index;
    }

    @Override
    public Object get() {
      switch (index) {
        case 0: // com.elsadex.instaxbo19.evocinema.di.factory.ECGalleryViewModelFactory
        // Every get() returns a new factory. FragmentComponentImpl wraps this provider in
        // SingleCheck so the fragment reuses the first one.
        return new ECGalleryViewModelFactoryImpl(this);

        // Any index other than 0 is a wiring error and is reported with that index.
        default: throw new AssertionError(index);
      }
    }
}
