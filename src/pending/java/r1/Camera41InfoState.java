package r1;

import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideDeviceInfoFactory;

/**
 * Instance holder of {@link NetworkModule_ProvideDeviceInfoFactory}: the factory has no fields, so
 * its create() hands out this one shared instance.
 */
public final class Camera41InfoState {
  public static final NetworkModule_ProvideDeviceInfoFactory INSTANCE = new NetworkModule_ProvideDeviceInfoFactory();

  private Camera41InfoState() {
  }
}
