/*
 * Holds three integer channel values, r, g and b, in native layout and copies them field by field
 * to and from AIPWII_RgbKey.
 */
package com.elsadex.i2wrapper.jnaclasses;

import androidx.annotation.NonNull;

import com.elsadex.i2wrapper.classes.AIPWII_RgbKey;
import com.sun.jna.Structure;

/**
 * Three consecutive ints in native memory, in this order.
 */
@Structure.FieldOrder( {"r", "g", "b"})
public class JNA_AIPWII_RgbKey extends Structure {

    public int r;
    public int g;
    public int b;

    // All channels start at zero.
    public JNA_AIPWII_RgbKey() {
    }

    public JNA_AIPWII_RgbKey(AIPWII_RgbKey rgbKey) {
        // The Java key must be non-null; values are copied with no range check.
        r = rgbKey.r;
        g = rgbKey.g;
        b = rgbKey.b;
    }

    public void convertToJava(AIPWII_RgbKey rgbKey) {
        if (rgbKey == null) {
            rgbKey = new AIPWII_RgbKey();
        }

        rgbKey.r = r;
        rgbKey.g = g;
        rgbKey.b = b;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{\r\n");

        sb.append("r: ").append(r).append("\r\n");
        sb.append("g: ").append(g).append("\r\n");
        sb.append("b: ").append(b).append("\r\n");

        sb.append("}\r\n");

        return sb.toString();
    }
}
