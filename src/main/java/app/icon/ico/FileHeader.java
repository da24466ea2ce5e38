/*
 * Holds the three values of an icon file header and prints them as labelled lines to a writer.
 * Nothing is validated; the fields keep whatever the constructor is given.
 */
package app.icon.ico;

import java.io.PrintWriter;

import app.media.StringUtil;

public final class FileHeader {

  public final int reserved;
  public final int iconType;
  public final int iconCount;

  public FileHeader(int reserved, int iconType, int iconCount) {
    this.reserved = reserved;
    this.iconType = iconType;
    this.iconCount = iconCount;
  }

  public void dump(PrintWriter writer) {
    writer.println("FileHeader");
    // Each printAndReset call takes one value and the label that follows it, so Reserved and
    // IconType are handled there. IconCount is appended to the returned builder and printed by
    // this line.
    writer.println(StringUtil.printAndReset(StringUtil.printAndReset(new StringBuilder("Reserved: "), reserved, writer, "IconType: "), iconType, writer, "IconCount: ").append(iconCount).toString());
    writer.println();
  }
}
