/*
 * Static pass-throughs to platform calls: reading bytes from and getting the length of a
 * MediaParser input reader, casting an object to that reader type, and building window insets
 * animation bounds from lower and upper insets; noOp does nothing.
 */
package app.media;

import android.graphics.Insets;
import android.media.MediaParser;
import android.view.WindowInsetsAnimation;

import java.io.IOException;

public abstract class MediaParserUtil {
    public static int readInput(MediaParser.InputReader inputReader, byte[] bArr, int i, int i2) throws IOException {
        return inputReader.read(bArr, i, i2);
    }

    public static long getInputLength(MediaParser.InputReader inputReader) {
        return inputReader.getLength();
    }

    /**
     * An object of any other type makes this cast throw ClassCastException, while null passes
     * through as null.
     */
    public static MediaParser.InputReader castInputReader(Object obj) {
        return (MediaParser.InputReader) obj;
    }

    public static WindowInsetsAnimation.Bounds newBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static void noOp() {
    }
}
