/*
 * Holds hue, saturation and brightness adjustments, each an RGB/CMY key pair, in native layout. It
 * converts them to and from AIPWII_RgbCmy. Every conversion goes to JNA_AIPWII_RgbCmyKey, which in
 * turn splits into an RGB key and a CMY key.
 */
package com.elsadex.i2wrapper.jnaclasses;

import androidx.annotation.NonNull;

import com.elsadex.i2wrapper.classes.AIPWII_RgbCmy;
import com.sun.jna.Structure;

/**
 * Three nested blocks of the same type, embedded inline in this order.
 */
@Structure.FieldOrder( {"hue", "saturation", "brightness"})
public class JNA_AIPWII_RgbCmy extends Structure {

    public JNA_AIPWII_RgbCmyKey hue;
    public JNA_AIPWII_RgbCmyKey saturation;
    public JNA_AIPWII_RgbCmyKey brightness;

    // All three key pairs are created so a default instance can be converted back without nulls.
    public JNA_AIPWII_RgbCmy() {
        hue = new JNA_AIPWII_RgbCmyKey();
        saturation = new JNA_AIPWII_RgbCmyKey();
        brightness = new JNA_AIPWII_RgbCmyKey();
    }

    public JNA_AIPWII_RgbCmy(AIPWII_RgbCmy rgbCmyKey) {
        // Takes a whole AIPWII_RgbCmy, whose three key pairs must be non-null.
        hue = new JNA_AIPWII_RgbCmyKey(rgbCmyKey.hue);
        saturation = new JNA_AIPWII_RgbCmyKey(rgbCmyKey.saturation);
        brightness = new JNA_AIPWII_RgbCmyKey(rgbCmyKey.brightness);
    }

    public void convertToJava(AIPWII_RgbCmy rgbCmy) {
        if (rgbCmy == null) {
            rgbCmy = new AIPWII_RgbCmy();
        }

        // Each key pair is written into the caller's existing object in place.
        hue.convertToJava(rgbCmy.hue);
        saturation.convertToJava(rgbCmy.saturation);
        brightness.convertToJava(rgbCmy.brightness);
    }

    @NonNull
    @Override
    public String toString() {
        return "{\r\n"
                + "hue: " + hue + "\r\n"
                + "saturation: " + saturation + "\r\n"
                + "brightness: " + brightness + "\r\n"
                + "}\r\n";
    }
}
