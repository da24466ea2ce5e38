/*
 * Holds a monotone level and a CMY balance structure in native layout and converts them to and
 * from AIPWII_MonotoneParam. The level is copied directly. The balance is handed to
 * JNA_AIPWII_CmyKey in both directions.
 */
package com.elsadex.i2wrapper.jnaclasses;

import androidx.annotation.NonNull;

import com.elsadex.i2wrapper.classes.AIPWII_MonotoneParam;
import com.sun.jna.Structure;

@Structure.FieldOrder({"monotoneLevel", "monotoneBalance"})
public class JNA_AIPWII_MonotoneParam extends Structure {

    public int monotoneLevel;
    public JNA_AIPWII_CmyKey monotoneBalance;

    public JNA_AIPWII_MonotoneParam() {
        // The balance structure is created here so a default instance is fully laid out and
        // convertToJava can delegate to it.
        monotoneBalance = new JNA_AIPWII_CmyKey();
        monotoneLevel = 0;
    }

    public JNA_AIPWII_MonotoneParam(AIPWII_MonotoneParam monotoneParam) {
        monotoneLevel = monotoneParam.monotoneLevel;
        // The Java object and its balance must be non-null, since both are read.
        monotoneBalance = new JNA_AIPWII_CmyKey(monotoneParam.monotoneBalance);
    }

    public void convertToJava(AIPWII_MonotoneParam monotoneParam) {
        if (monotoneParam == null) {
            monotoneParam = new AIPWII_MonotoneParam();
        }

        monotoneParam.monotoneLevel = monotoneLevel;
        // Fills the caller's existing balance object in place, so it must be non-null.
        monotoneBalance.convertToJava(monotoneParam.monotoneBalance);
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{\r\n");

        sb.append("monotoneLevel: ").append(monotoneLevel).append("\r\n");
        sb.append("monotoneBalance: ").append(monotoneBalance).append("\r\n");

        sb.append("}\r\n");

        return sb.toString();
    }
}
