package image.encoder;

import java.awt.image.BufferedImage;
import java.io.IOException;

import org.apache.commons.imaging.common.BinaryOutputStream;

/**
 * Encodes an image's pixels and palette.
 */
public abstract class ImageEncoder {

    /**
     * Write a list of colors to use in the image to the provided output stream.
     */
    public abstract void writePalette(BinaryOutputStream bos) throws IOException;

    /**
     * Return the number of colors (or, entries) in the palette,
     */
    public abstract int getPaletteSize();

    /**
     * Return the formatted image data.
     */
    public abstract byte[] getImageData(BufferedImage bi);

    /** Return the number of bits per pixel that this image uses. */
    public abstract int getBitsPerPixel();
}
