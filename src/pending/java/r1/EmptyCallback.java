package r1;

import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideTokenProviderFactory;

/**
 * Instance holder of {@link NetworkModule_ProvideTokenProviderFactory}: the factory has no fields, so
 * its create() hands out this one shared instance.
 */
public final class EmptyCallback {
  public static final NetworkModule_ProvideTokenProviderFactory INSTANCE = new NetworkModule_ProvideTokenProviderFactory();

  private EmptyCallback() {
  }
}
