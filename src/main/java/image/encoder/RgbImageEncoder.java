package image.encoder;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import org.apache.commons.imaging.common.BinaryOutputStream;

/**
 * Encodes the provided RGB image.
 *
 */
public final class RgbImageEncoder extends ImageEncoder {

    /** It's a normal RGB bitmap, so the pixels use 24 bits of info. */
    @Override
    public int getBitsPerPixel() {
        return 24;
    }

    @Override
    public byte[] getImageData(BufferedImage bi) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        int count = 0;
        int width = bi.getWidth();
        int height = bi.getHeight();
        // Rows are written bottom row first, as BMP stores them.
        for (int y = height - 1; y >= 0; y--) {
            for (int x = 0; x < width; x++) {
                // Write the pixel in RGB format, in its BMP format.
                int rgb = bi.getRGB(x, y);
                // Alpha is dropped, and each pixel is stored as blue, green, red.
                int blue = (rgb >> 0) & 0x000000ff;
                int green = (rgb >> 8) & 0x000000ff;
                int red = (rgb >> 16) & 0x000000ff;
                bos.write(blue);
                bos.write(green);
                bos.write(red);
                count += 3;
            }
            // Each line that is written must be a multiple of 4 bytes.
            while (count % 4 != 0) {
                bos.write(0);
                count++;
            }
        }

        return bos.toByteArray();
    }

    /** This image doesn't use a palette. */
    @Override
    public int getPaletteSize() {
        return 0;
    }

    /** This image doesn't use a palette. So this method does nothing. */
    @Override
    public void writePalette(BinaryOutputStream bos) {
        // Do nothing.
    }
}
