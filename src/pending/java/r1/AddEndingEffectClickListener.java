package r1;

import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideBaseUrlBackupRestoreFactory;

/**
 * Instance holder of {@link NetworkModule_ProvideBaseUrlBackupRestoreFactory}: the factory has no fields, so
 * its create() hands out this one shared instance.
 */
public final class AddEndingEffectClickListener {
  public static final NetworkModule_ProvideBaseUrlBackupRestoreFactory INSTANCE = new NetworkModule_ProvideBaseUrlBackupRestoreFactory();

  private AddEndingEffectClickListener() {
  }
}
