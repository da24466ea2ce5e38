/*
 * Same shape as the awebp R_2, with one app_name int of the same value.
 */
package com.github.penfeizhou.animation.frameanimation;

public final class R_2 {

  private R_2() {
  }

  public static final class string {

    public static final int app_name = 2132017192;

    private string() {
    }
  }
}
