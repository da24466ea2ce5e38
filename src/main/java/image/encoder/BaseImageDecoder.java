package image.encoder;

import org.apache.commons.imaging.ImageInfo;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.commons.imaging.ImageReadException;
import org.apache.commons.imaging.common.ImageBuilder;

/**
 * Responsible for decoding image.
 * According to color table
 *
 */
public abstract class BaseImageDecoder {

  /**
   * General information about the image.
   */
  public final ImageInfo info;
  /**
   * Palette where colors are written as groups of 4 bytes of data.
   */
  public final byte[] colorTable;
  /**
   * All of the pixels' color values are encoded in here.
   */
  public final byte[] imageData;
  /**
   * A stream over the image data.
   */
  public final ByteArrayInputStream dataStream;

  public BaseImageDecoder(final ImageInfo info, final byte[] colorTable, final byte[] imageData) {
    this.info = info;
    this.colorTable = colorTable;
    this.imageData = imageData;
    // The stream reads imageData in place without a copy, and every user of dataStream shares one
    // read position.
    this.dataStream = new ByteArrayInputStream(imageData);
  }

  /**
   * Convenience method that returns the color at a palette's index.
   *
   * @param index The index where the desired color can be found.
   * @return A standard "int" RGB representation of the color at the specified
   * location in the color palette.
   */
  public int getColorTableRGB(final int index) {
    int palVal;

    // The order of these color values is backwards.
    palVal = colorTable[index * 4] & 0x000000ff;
    palVal = palVal | (colorTable[index * 4 + 1] & 0x000000ff) << 8;
    palVal = palVal | (colorTable[index * 4 + 2] & 0x000000ff) << 16;
    // Alpha is always set fully opaque, whatever the table holds.
    palVal = palVal | 0xff << 24;
    return palVal;
  }

  /**
   * Read the provided image data and draw the resulting image in the provided
   * image builder.
   */
  public abstract void processImage(ImageBuilder imageBuilder)
    throws IOException, ImageReadException;
}
