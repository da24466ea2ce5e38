/*
 * Holds the decoded header fields of a WBMP image and prints them as readable labelled text lines.
 */
package app.wbmp;

import app.media.StringUtil;

import java.io.PrintWriter;

public final class WbmpHeader {
    public final int type;  // TypeField
    public final byte fixHeader;  // FixHeaderField
    public final int width;  // Width
    public final int height;  // Height

    public WbmpHeader(int type, byte fixHeader, int width, int height) {
        this.type = type;
        this.fixHeader = fixHeader;
        this.width = width;
        this.height = height;
    }

    public void dump(PrintWriter out) {
        out.println("WbmpHeader");

        // The hex mask turns the signed byte into 0 to 255 before formatting, so byte -128 prints
        // as 80 rather than ffffff80.
        StringBuilder builder = StringUtil.printAndReset(new StringBuilder("TypeField: "), type, out, "FixHeaderField: 0x")
                .append(Integer.toHexString(fixHeader & 0xff));
        out.println(builder.toString());
        StringBuilder builder2 = StringUtil.printAndReset(new StringBuilder("Width: "), width, out, "Height: ")
                .append(height);
        out.println(builder2.toString());
    }
}
