/*
 * Holds index 0, the single case that both provider switches accept.
 */
package com.elsadex.instaxbo19;

public final class ComponentConstants {

   public static final int index = 0;

   private ComponentConstants() {
   }
}
