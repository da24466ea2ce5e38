/*
 * Mirrors a native struct of three CMY triples held inline (density, cmy and gray balance) and
 * copies each to and from the matching field of AIPWII_DcmyKey through JNA_AIPWII_CmyKey.
 */
package com.elsadex.i2wrapper.jnaclasses;

import androidx.annotation.NonNull;

import com.elsadex.i2wrapper.classes.AIPWII_DcmyKey;
import com.sun.jna.Structure;

@Structure.FieldOrder({"density", "cmy", "balance"})
public class JNA_AIPWII_DcmyKey extends Structure {
    public JNA_AIPWII_CmyKey density;   /* Density */
    public JNA_AIPWII_CmyKey cmy;       /* CMY */
    public JNA_AIPWII_CmyKey balance;   /* Gray balance */

    public JNA_AIPWII_DcmyKey() {
        this.density = new JNA_AIPWII_CmyKey();
        this.cmy = new JNA_AIPWII_CmyKey();
        this.balance = new JNA_AIPWII_CmyKey();
    }

    public JNA_AIPWII_DcmyKey(AIPWII_DcmyKey dcmyKey) {
        this.density = new JNA_AIPWII_CmyKey(dcmyKey.density);
        this.cmy = new JNA_AIPWII_CmyKey(dcmyKey.cmy);
        this.balance = new JNA_AIPWII_CmyKey(dcmyKey.balance);
    }

    public void convertToJava(AIPWII_DcmyKey dcmyKey) {
        if (dcmyKey == null) {
            dcmyKey = new AIPWII_DcmyKey();
        }
        // Each triple is written into the matching nested object of dcmyKey, so those objects must
        // be non-null.
        this.density.convertToJava(dcmyKey.density);
        this.cmy.convertToJava(dcmyKey.cmy);
        this.balance.convertToJava(dcmyKey.balance);
    }

    @Override
    @NonNull
    public String toString() {
        String s = "{\r\n";
        // Each nested struct prints as its own braced block after its label.
        s += "density: " + this.density + "\r\n";
        s += "cmy: " + this.cmy + "\r\n";
        s += "balance: " + this.balance + "\r\n";
        s += "}\r\n";

        return s;
    }
}
