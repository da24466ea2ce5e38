/*
 * Icon entry holding a decoded PNG image. Unlike the bitmap entry it has no second header, so
 * dumpSubclass prints only a label and a blank line.
 */
package app.icon.ico;

import java.awt.image.BufferedImage;
import java.io.PrintWriter;

public final class PngIconData extends IconData {

  public final BufferedImage image;

  public PngIconData(AddEndingEffectClickListener header, BufferedImage image) {
    super(header);
    this.image = image;
  }

  @Override
  public void dumpSubclass(PrintWriter writer) {
    writer.println("PNGIconData");
    writer.println();
  }

  @Override
  public BufferedImage readBufferedImage() {
    return image;
  }
}
