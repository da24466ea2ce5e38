/*
 * Holds four integer skin color settings in native layout: hue, saturation, lightness and tone. It
 * copies them field by field to and from AIPWII_SkinColor. Being flat, it needs no nested
 * conversion, and JNA_AIPWII_PreferenceUserParam embeds it inline.
 */
package com.elsadex.i2wrapper.jnaclasses;

import androidx.annotation.NonNull;

import com.elsadex.i2wrapper.classes.AIPWII_SkinColor;
import com.sun.jna.Structure;

/**
 * Four consecutive ints in native memory, in this order.
 */
@Structure.FieldOrder( { "hue", "saturation", "lightness", "tone" })
public class JNA_AIPWII_SkinColor extends Structure {

    public int hue;
    public int saturation;
    public int lightness;
    public int tone;

    // All settings start at zero.
    public JNA_AIPWII_SkinColor() {
    }

    public JNA_AIPWII_SkinColor(AIPWII_SkinColor skinColor) {
        // The Java object must be non-null; values pass through unchanged, with no range check.
        hue = skinColor.hue;
        saturation = skinColor.saturation;
        lightness = skinColor.lightness;
        tone = skinColor.tone;
    }

    public void convertToJava(AIPWII_SkinColor skinColor) {
        if (skinColor == null) {
            skinColor = new AIPWII_SkinColor();
        }

        skinColor.hue = hue;
        skinColor.saturation = saturation;
        skinColor.lightness = lightness;
        skinColor.tone = tone;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{\r\n");

        sb.append("hue: ").append(hue).append("\r\n");
        sb.append("saturation: ").append(saturation).append("\r\n");
        sb.append("lightness: ").append(lightness).append("\r\n");
        sb.append("tone: ").append(tone).append("\r\n");

        sb.append("}\r\n");

        return sb.toString();
    }
}
