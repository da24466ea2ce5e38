/*
 * Carries three integer tone settings in native layout: mode, highlight key and shadow key. It
 * copies them field by field to and from AIPWII_Hypertone. There are no nested structures, so
 * conversion is a straight copy in both directions.
 */
package com.elsadex.i2wrapper.jnaclasses;

import androidx.annotation.NonNull;

import com.elsadex.i2wrapper.classes.AIPWII_Hypertone;
import com.sun.jna.Structure;

@Structure.FieldOrder( {"mode", "highlightKey", "shadowKey"})
public class JNA_AIPWII_Hypertone extends Structure {

    public int mode;
    public int highlightKey;
    public int shadowKey;



    // All three ints start at zero, the Java default.
    public JNA_AIPWII_Hypertone() {
    }

    public JNA_AIPWII_Hypertone(AIPWII_Hypertone hypertone) {
        // The Java object must be non-null; its ints are copied as they are, with no range check.
        mode = hypertone.mode;
        highlightKey = hypertone.highlightKey;
        shadowKey = hypertone.shadowKey;
    }



    public void convertToJava(AIPWII_Hypertone hypertone) {
        if (hypertone == null) {
            hypertone = new AIPWII_Hypertone();
        }

        hypertone.mode = mode;
        hypertone.highlightKey = highlightKey;
        hypertone.shadowKey = shadowKey;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{\r\n");

        sb.append("mode: ").append(mode).append("\r\n");
        sb.append("highlightKey: ").append(highlightKey).append("\r\n");
        sb.append("shadowKey: ").append(shadowKey).append("\r\n");

        sb.append("}\r\n");

        return sb.toString();
    }
}
