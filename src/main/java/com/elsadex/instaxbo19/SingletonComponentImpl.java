/*
 * Acts as the application-wide dependency root. The constructor stores the two modules, then
 * initialize fills fourteen public fields with DoubleCheck-wrapped SingletonBindingProvider
 * instances. Child components and SingletonBindingProvider read those fields directly. Nothing is
 * built until a get() call, and each binding is then cached for the component's lifetime.
 * Repositories and VideoUploadMaster are not cached: each call builds a new object around the
 * cached services. Builders for the retained and service scopes receive this instance, so their
 * components reach the same providers.
 */
package com.elsadex.instaxbo19;

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceNoAuth;
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceWithAuth;
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceWithToken;
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.GenerateTokenRepository;
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.VideoUploadRepository;
import com.elsadex.instaxbo19.evocinema.di.module.ApplicationModule;
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider;
import com.elsadex.instaxbo19.evocinema.utility.network.NetworkHelper;
import com.elsadex.instaxbo19.evocinema.utility.videoupload.VideoUploadMaster;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Set;

public final class SingletonComponentImpl extends InstaxApplication_HiltComponents.SingletonC {
	public final ApplicationContextModule contextModule;
	public final ApplicationModule applicationModule;
	/**
	 * Self-reference handed to builders and binding providers.
	 */
	public final SingletonComponentImpl singletonComponentImpl = this;
	/**
	 * Raw provider fields are assigned only in initialize, so they stay null until construction
	 * ends, and readers must cast each get() result.
	 */
	public Provider tokenProvider;
	public Provider deviceInfoProvider;
	public Provider apiKeyInterceptorProvider;
	public Provider okHttpClientProvider;
	public Provider disableHtmlEscapingGsonConverterFactoryProvider;
	public Provider authNetworkServiceProvider;
	public Provider gsonConverterFactoryProvider;
	public Provider nonAuthNetworkServiceProvider;
	public Provider tokenNetworkServiceProvider;
	public Provider dispatcherProvider;
	public Provider networkHelperProvider;
	public Provider apiKeyBackupNetworkServiceProvider;
	public Provider restoreTokenProviderProvider;
	public Provider restoreNetworkServiceProvider;

	// Entry point used by sibling components; the int argument is ignored.
	public SingletonComponentImpl(
			ApplicationContextModule applicationContextModuleParam,
			ApplicationModule applicationModuleParam,
			int ignored) {
		this(applicationContextModuleParam, applicationModuleParam);
	}

	private SingletonComponentImpl(
			ApplicationContextModule applicationContextModuleParam,
			ApplicationModule applicationModuleParam) {
		this.contextModule = applicationContextModuleParam;
		this.applicationModule = applicationModuleParam;
		// initialize only creates providers. The module fields are set just before it, so cases 9
		// and 10 find them when get() later runs.
		initialize(applicationContextModuleParam, applicationModuleParam);
	}

	/**
	 * Gives other classes in the package the private repository factory; ViewModelProviderSwitch
	 * uses it for cases 1 and 5.
	 */
	public static GenerateTokenRepository generateTokenRepositoryFor(SingletonComponentImpl singletonComponent) {
		return singletonComponent.generateTokenRepository();
	}

	/**
	 * Static access to the private videoUploadRepository; each call returns a new repository.
	 */
	public static VideoUploadRepository videoUploadRepositoryFor(SingletonComponentImpl singletonComponent) {
		return singletonComponent.videoUploadRepository();
	}

	/**
	 * Empty body, so the InstaxApplication passed in gets nothing set on it by this component.
	 */
	@Override
	public void injectInstaxApplication(InstaxApplication instaxApplication) {
	}

	@Override
	public Set<Boolean> getDisableFragmentGetContextFix() {
		return ImmutableSet.<Boolean>of();
	}

	@Override
	public ActivityRetainedComponentBuilder retainedComponentBuilder() {
		// Each call returns a new builder; the 0 only selects the public constructor.
		return new ActivityRetainedComponentBuilderImpl(singletonComponentImpl, 0);
	}

	@Override
	public ServiceComponentBuilder serviceComponentBuilder() {
		return new ServiceComponentBuilderImpl(singletonComponentImpl, 0);
	}

	@Override
	public VideoUploadMaster videoUploadMaster() {
		// Builds a new VideoUploadMaster per call with two new repositories, while the dispatcher,
		// network helper and the services inside the repositories are cached singletons.
		return new VideoUploadMaster(
				ApplicationContextModule_ProvideContextFactory.provideContext(contextModule),
				videoUploadRepository(),
				generateTokenRepository(),
				(DispatcherProvider) dispatcherProvider.get(),
				(NetworkHelper) networkHelperProvider.get());
	}

	/**
	 * Wraps the cached token service (case 8) and dispatcher (case 9) in a new repository per
	 * call.
	 */
	private GenerateTokenRepository generateTokenRepository() {
		return new GenerateTokenRepository((NetworkServiceWithToken) tokenNetworkServiceProvider.get(),
				(DispatcherProvider) dispatcherProvider.get());
	}

	/**
	 * Wraps the cached auth service (case 0) and no-auth service (case 6) in a new repository per
	 * call.
	 */
	private VideoUploadRepository videoUploadRepository() {
		return new VideoUploadRepository((NetworkServiceWithAuth) authNetworkServiceProvider.get(),
				(NetworkServiceNoAuth) nonAuthNetworkServiceProvider.get());
	}

	/**
	 * Creates every provider without resolving any, so assignment order does not matter:
	 * dependencies are read from the fields only when get() runs. Without DoubleCheck,
	 * SingletonBindingProvider would call its factory on every get() and build a new client or
	 * service each time.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(
			final ApplicationContextModule applicationContextModuleParam,
			final ApplicationModule applicationModuleParam) {
		// Each index here must match the SingletonBindingProvider case that builds this field's
		// type; index 3, for example, is the token provider.
		this.tokenProvider = DoubleCheck.provider(
				new SingletonBindingProvider(singletonComponentImpl, 3));
		this.deviceInfoProvider = DoubleCheck.provider(
				new SingletonBindingProvider(singletonComponentImpl, 4));
		this.apiKeyInterceptorProvider = DoubleCheck.provider(
				new SingletonBindingProvider(singletonComponentImpl, 2));
		this.okHttpClientProvider = DoubleCheck.provider(
				new SingletonBindingProvider(singletonComponentImpl, 1));
		this.disableHtmlEscapingGsonConverterFactoryProvider = DoubleCheck.provider(
				new SingletonBindingProvider(singletonComponentImpl, 5));
		this.authNetworkServiceProvider = DoubleCheck.provider(
				new SingletonBindingProvider(singletonComponentImpl, 0));
		this.gsonConverterFactoryProvider = DoubleCheck.provider(
				new SingletonBindingProvider(singletonComponentImpl, 7));
		this.nonAuthNetworkServiceProvider = DoubleCheck.provider(
				new SingletonBindingProvider(singletonComponentImpl, 6));
		this.tokenNetworkServiceProvider = DoubleCheck.provider(
				new SingletonBindingProvider(singletonComponentImpl, 8));
		this.dispatcherProvider = DoubleCheck.provider(
				new SingletonBindingProvider(singletonComponentImpl, 9));
		this.networkHelperProvider = DoubleCheck.provider(
				new SingletonBindingProvider(singletonComponentImpl, 10));
		this.apiKeyBackupNetworkServiceProvider = DoubleCheck.provider(
				new SingletonBindingProvider(singletonComponentImpl, 11));
		this.restoreTokenProviderProvider = DoubleCheck.provider(
				new SingletonBindingProvider(singletonComponentImpl, 12));
		this.restoreNetworkServiceProvider = DoubleCheck.provider(
				new SingletonBindingProvider(singletonComponentImpl, 13));
	}
}
