package r1;

import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideTokenFactory;

/**
 * Instance holder of {@link NetworkModule_ProvideTokenFactory}: the factory has no fields, so
 * its create() hands out this one shared instance.
 */
public final class BluetoothErrorDialogCallback {
  public static final NetworkModule_ProvideTokenFactory INSTANCE = new NetworkModule_ProvideTokenFactory();

  private BluetoothErrorDialogCallback() {
  }
}
