/*
 * Wraps a single int count named remainingDays in JNA layout and copies it to and from
 * AIPW_LicenseFileInfo.
 */
package com.elsadex.i2wrapper.jnaclasses;

import androidx.annotation.NonNull;

import com.elsadex.i2wrapper.classes.AIPW_LicenseFileInfo;
import com.sun.jna.Structure;

@Structure.FieldOrder({ "remainingDays" })
public class JNA_AIPW_LicenseFileInfo extends Structure {
    public int remainingDays;

    public JNA_AIPW_LicenseFileInfo() {
        super();
        this.remainingDays = 0;
    }

    // Sets the count directly, for callers that have no AIPW_LicenseFileInfo at hand.
    public JNA_AIPW_LicenseFileInfo(int remainingDays) {
        super();
        this.remainingDays = remainingDays;
    }

    public JNA_AIPW_LicenseFileInfo(AIPW_LicenseFileInfo cls) {
        super();
        // Reads cls without a null check, so a null argument throws NullPointerException.
        this.remainingDays = cls.remainingDays;
    }

    // Copies the single field into the supplied object.
    public void convertToJava(AIPW_LicenseFileInfo cls) {
        if (cls == null) {
            cls = new AIPW_LicenseFileInfo();
        }
        cls.remainingDays = this.remainingDays;
    }

    @NonNull
    @Override
    public String toString() {
        String strPrint = "";
        strPrint += "remainingDays: " + this.remainingDays + "\r\n";
        return "{" + "\r\n" + strPrint + "}" + "\r\n";
    }
}
