package com.elsadex.i2wrapper;

import androidx.annotation.NonNull;

import com.sun.jna.Native;
import com.sun.jna.NativeLibrary;

/**
 * Binds {@code setenv} from the {@code c} library through JNA.
 */
class StandardLibrary {
  static {
    // Runs once on class load and binds the native methods below to libc.
    Native.register(StandardLibrary.class, NativeLibrary.getInstance("c"));
  }

  public StandardLibrary() { }

  public static native void setenv(@NonNull String variable, @NonNull String dir,
      int overwrite);
}
