package com.elsadex.i2wrapper;

/**
 * Non-instantiable holder class.
 */
public final class ResourceIds {
  /**
   * Private constructor so the class is never instantiated.
   */
  private ResourceIds() { }
}
