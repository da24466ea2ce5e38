/*
 * Empty class whose private constructor stops any instance being made.
 */
package com.elsadex.newimageprocessinglib;

public final class NewImageProcessingResources {

  private NewImageProcessingResources() {
  }
}
