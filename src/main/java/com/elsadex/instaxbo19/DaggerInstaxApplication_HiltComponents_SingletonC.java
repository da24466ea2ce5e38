/*
 * Builds the application's Dagger singleton component. builder() returns a Builder that collects
 * two modules. build() requires the application context module, creates a default
 * ApplicationModule when none was set, and passes both to SingletonComponentImpl.
 */
package com.elsadex.instaxbo19;

import com.elsadex.instaxbo19.evocinema.di.module.ApplicationModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerInstaxApplication_HiltComponents_SingletonC {
  private DaggerInstaxApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    // The 0 only selects the public constructor.
    return new Builder(0);
  }

  /**
   * Builder class for {@link SingletonComponentImpl}.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private ApplicationModule applicationModule;

    // The int parameter only distinguishes this constructor from the private one.
    public Builder(int unused) {
      this();
    }

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Rejects null at once, so a missing module is reported here rather than at build time.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Builds an instance of {@link SingletonComponentImpl}.
     */
    public InstaxApplication_HiltComponents.SingletonC build() {
      // Throws if applicationContextModule was never set. Unlike ApplicationModule below, it has
      // no default.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      return new SingletonComponentImpl(applicationContextModule, applicationModule, 0);
    }
  }
}
