package r1;

import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideRestoreTokenProviderFactory;

/**
 * Instance holder of {@link NetworkModule_ProvideRestoreTokenProviderFactory}: the factory has no fields, so
 * its create() hands out this one shared instance.
 */
public final class DeviceSettingsState {
  public static final NetworkModule_ProvideRestoreTokenProviderFactory INSTANCE = new NetworkModule_ProvideRestoreTokenProviderFactory();

  private DeviceSettingsState() {
  }
}
