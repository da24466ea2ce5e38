/*
 * Icon entry whose image is already decoded, with the entry header kept in IconData and a bitmap
 * header kept here. Dumping prints that bitmap header after the entry header, and
 * readBufferedImage returns the stored image unchanged.
 */
package app.icon.ico;

import java.awt.image.BufferedImage;
import java.io.PrintWriter;

public final class BitmapIconData extends IconData {

  public final BufferedImage image;

  public BitmapIconData(AddEndingEffectClickListener header1, BitmapHeader header2, BufferedImage image) {
    super(header1);
    this.header2 = header2;
    this.image = image;
  }

  @Override
  public void dumpSubclass(PrintWriter writer) {
    writer.println("BitmapIconData");
    header2.dump(writer);
    writer.println();
  }

  @Override
  public BufferedImage readBufferedImage() {
    return image;
  }

  public final BitmapHeader header2;

}
