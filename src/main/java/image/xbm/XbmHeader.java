/*
 * Holds an XBM image's size and optional hot-spot coordinates as fixed values and prints them as
 * labelled lines to a PrintWriter.
 */
package image.xbm;

import java.io.PrintWriter;

public final class XbmHeader {
  public final int width;

  public final int height;

  /**
   * The value -1 marks a hot-spot coordinate as absent.
   */
  public final int hotX;

  public final int hotY;

  public XbmHeader(int width, int height, int hotX, int hotY) {
    this.width = width;
    this.height = height;
    this.hotX = hotX;
    this.hotY = hotY;
  }

  /**
   * For example, a width of 16, a height of 8 and a hot spot of (-1, 3) print only the heading,
   * "Width: 16" and "Height: 8".
   */
  public void dump(PrintWriter printWriter) {
    printWriter.println("XbmHeader");
    StringBuilder stringBuilder = new StringBuilder();
    printWriter.println(stringBuilder.append("Width: ").append(this.width).toString());
    stringBuilder = new StringBuilder();
    printWriter.println(stringBuilder.append("Height: ").append(this.height).toString());
    // The hot spot is only printed when both coordinates are set
    if (this.hotX != -1 && this.hotY != -1) {
      printWriter.println("X hot: " + this.hotX);
      printWriter.println("Y hot: " + this.hotY);
    }
  }
}
