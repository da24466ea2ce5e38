package r1;

import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideProductIdFactory;

/**
 * Instance holder of {@link NetworkModule_ProvideProductIdFactory}: the factory has no fields, so
 * its create() hands out this one shared instance.
 */
public final class AutoTransferCancelAcceptCallback {
  public static final NetworkModule_ProvideProductIdFactory INSTANCE = new NetworkModule_ProvideProductIdFactory();

  private AutoTransferCancelAcceptCallback() {
  }
}
