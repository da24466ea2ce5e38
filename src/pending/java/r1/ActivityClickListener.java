package r1;

import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideGsonConverterFactoryDisableHtmlEscapingFactory;

/**
 * Instance holder of {@link NetworkModule_ProvideGsonConverterFactoryDisableHtmlEscapingFactory}: the factory has no fields, so
 * its create() hands out this one shared instance.
 */
public final class ActivityClickListener {
  public static final NetworkModule_ProvideGsonConverterFactoryDisableHtmlEscapingFactory INSTANCE = new NetworkModule_ProvideGsonConverterFactoryDisableHtmlEscapingFactory();

  private ActivityClickListener() {
  }
}
