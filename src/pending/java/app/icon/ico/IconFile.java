package app.icon.ico;

/**
 * Representation of a file of type ICO.
 *
 */
public final class IconFile {

  public final FileHeader fileHeader;
  public final IconData[] entries;

  public IconFile(FileHeader fileHeader, IconData[] entries) {
    this.fileHeader = fileHeader;
    // Only the array reference is stored, so later changes to it show through here.
    this.entries = entries;
  }

}
