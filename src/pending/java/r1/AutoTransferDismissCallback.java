package r1;

import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideApiKeyBackupRestoreFactory;

/**
 * Instance holder of {@link NetworkModule_ProvideApiKeyBackupRestoreFactory}: the factory has no fields, so
 * its create() hands out this one shared instance.
 */
public final class AutoTransferDismissCallback {
  public static final NetworkModule_ProvideApiKeyBackupRestoreFactory INSTANCE = new NetworkModule_ProvideApiKeyBackupRestoreFactory();

  private AutoTransferDismissCallback() {
  }
}
