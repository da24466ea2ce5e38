package image.encoder;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.commons.imaging.common.BinaryOutputStream;
import org.apache.commons.imaging.palette.SimplePalette;

/**
 * Encodes the provided image using a special color palette.
 *
 */
public final class PaletteImageEncoder extends ImageEncoder {

    /** The color palette (limited number of colors) to use for the image. */
    public final SimplePalette palette;
    public final int bitsPerPixel;

    /**
     * Bits per pixel: at most 2 entries take 1 bit, at most 16 take 4, otherwise 8. Two bits is
     * never chosen. For example, 10 colors give 4 bits, two pixels per byte.
     */
    public PaletteImageEncoder(SimplePalette palette) {
        this.palette = palette;

        // Determine the minimum number of bits/pixel necessary to store the palette.
        // (This will aim to produce the smallest file.)
        if (palette.length() <= 2) {
            bitsPerPixel = 1;
        } else if (palette.length() <= 16) {
            bitsPerPixel = 4;
        } else {
            bitsPerPixel = 8;
        }
    }

    @Override
    public int getBitsPerPixel() {
        return bitsPerPixel;
    }

    /**
     * Return the image data as the image's colors are encoded in the palette.
     */
    @Override
    public byte[] getImageData(BufferedImage bi) {
        int bitPos = 0;
        int val = 0;
        int count = 0;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        // Iterate over the image pixels.
        // (It should be iterated backwards.)
        int width = bi.getWidth();
        int height = bi.getHeight();
        // Rows go out bottom row first, as BMP stores them.
        for (int y = height - 1; y >= 0; y--) {
            for (int x = 0; x < width; x++) {
                // Encode the pixel via the bits that represent its index in the palette.
                int pixel = bi.getRGB(x, y) & 0x00ffffff;
                int index = palette.getPaletteIndex(pixel);
                if (bitsPerPixel == 8) {
                    bos.write(index & 0x00ff);
                    count++;
                    continue;
                }
                // Earlier pixels land in the higher bits. At 4 bits, indexes 3 then 5 pack into
                // 0x35.
                val = (val << bitsPerPixel) | index;
                bitPos += bitsPerPixel;

                // When the buffer of bits is full, push them on to the output stream.
                if (bitPos >= 8) {
                    bos.write(val & 0x00ff);
                    count++;
                    val = 0;
                    bitPos = 0;
                }
            }

            // If bits are still in the input buffer, push them on to the output stream.
            if (bitPos > 0) {
                // Shifts a partial last byte so its pixels sit in the high bits, with zeros below.
                // For example, indexes 1,0,1 at 1 bit become 0xA0.
                bos.write((val << (8 - bitPos)) & 0x00ff);
                count++;
                val = 0;
                bitPos = 0;
            }
            // Each line that is written must be a multiple of 4 bytes.
            while (count % 4 != 0) {
                bos.write(0);
                count++;
            }
        }

        return bos.toByteArray();
    }

    @Override
    public int getPaletteSize() {
        return palette.length();
    }

    @Override
    public void writePalette(BinaryOutputStream bos) throws IOException {
        for (int i = 0; i < palette.length(); i++) {
            // Retrieve their raw RGB representation.
            int paletteValue = palette.getEntry(i);

            // Write the RGB representation, in its BMP format.
            int blue = (paletteValue >> 0) & 0x000000ff;
            int green = (paletteValue >> 8) & 0x000000ff;
            int red = (paletteValue >> 16) & 0x000000ff;
            bos.write(blue);
            bos.write(green);
            bos.write(red);
            // Each entry takes 4 bytes, blue, green, red, zero, as getColorTableRGB reads them at
            // index*4.
            bos.write(0);
        }
    }
}
