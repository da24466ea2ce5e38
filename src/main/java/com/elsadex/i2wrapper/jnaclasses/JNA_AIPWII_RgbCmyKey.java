/*
 * Pairs an RGB key with a CMY key in native layout. It converts the pair to and from
 * AIPWII_RgbCmyKey by handing each half to its own wrapper class.
 */
package com.elsadex.i2wrapper.jnaclasses;

import androidx.annotation.NonNull;

import com.elsadex.i2wrapper.classes.AIPWII_RgbCmyKey;
import com.sun.jna.Structure;

@Structure.FieldOrder( {"rgb", "cmy"})
public class JNA_AIPWII_RgbCmyKey extends Structure {

    public JNA_AIPWII_RgbKey rgb;
    public JNA_AIPWII_CmyKey cmy;

    // Both halves are created so a default instance has its full layout and can be converted back.
    public JNA_AIPWII_RgbCmyKey() {
        rgb = new JNA_AIPWII_RgbKey();
        cmy = new JNA_AIPWII_CmyKey();
    }

    public JNA_AIPWII_RgbCmyKey(AIPWII_RgbCmyKey rgbCmyKey) {
        // The Java pair and both of its halves must be non-null.
        rgb = new JNA_AIPWII_RgbKey(rgbCmyKey.rgb);
        cmy = new JNA_AIPWII_CmyKey(rgbCmyKey.cmy);
    }

    public void convertToJava(AIPWII_RgbCmyKey rgbCmyKey) {
        if (rgbCmyKey == null) {
            rgbCmyKey = new AIPWII_RgbCmyKey();
        }

        // Both halves of the caller's object must already exist, since they are filled in place.
        rgb.convertToJava(rgbCmyKey.rgb);
        cmy.convertToJava(rgbCmyKey.cmy);
    }

    @NonNull
    @Override
    public String toString() {
        return "{\r\n"
                + "rgb: " + rgb + "\r\n"
                + "cmy: " + cmy + "\r\n"
                + "}\r\n";
    }
}
