/*
 * Base for icon entries: each keeps its entry header. dump prints that header, then a blank line,
 * then whatever the subclass writes in dumpSubclass.
 */
package app.icon.ico;

import java.awt.image.BufferedImage;
import java.io.PrintWriter;

public abstract class IconData {

  public final AddEndingEffectClickListener header;

  public IconData(AddEndingEffectClickListener header) {
    this.header = header;
  }

  public void dump(PrintWriter writer) {
    header.dump(writer);
    writer.println();
    dumpSubclass(writer);
  }
    public abstract void dumpSubclass(PrintWriter writer);

  public abstract BufferedImage readBufferedImage();

}
