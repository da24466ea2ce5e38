/*
 * Holder that cannot be instantiated, with one int constant named app_name.
 */
package com.github.penfeizhou.animation.awebp;

public final class R_2 {

  private R_2() {
  }

  public static final class string {

    public static final int app_name = 2132017192;

    private string() {
    }
  }
}
