/*
 * Mirrors a native struct that holds two fixed-size wide-character buffers, a signature and an
 * input profile file path, laid out in FieldOrder order. One constructor copies an
 * AIPWII_AnalysisData in, padding or cutting each string to its buffer size. convertToJava copies
 * the buffers back as strings that end at the first '\0'.
 */
package com.elsadex.i2wrapper.jnaclasses;

import androidx.annotation.NonNull;

import com.elsadex.i2wrapper.classes.AIPWII_AnalysisData;
import com.elsadex.i2wrapper.helpers.JNAUtil;
import com.sun.jna.Structure;

@Structure.FieldOrder({"signature", "inputProfileFile"})
public class JNA_AIPWII_AnalysisData extends Structure {
    public char[] signature;
    public char[] inputProfileFile;

    // JNA maps each Java char to a native wchar_t, so these counts are in characters and must
    // match the native array sizes.
    private static final int SIGNATURE_MAX      = 50;            /* Signature name destination */
    private static final int INPUT_PROFILE_FILE_MAX     = 1024;          /* The input profile file path */

    public JNA_AIPWII_AnalysisData() {
        this.signature = new char[SIGNATURE_MAX];
        this.inputProfileFile = new char[INPUT_PROFILE_FILE_MAX];
    }

    public JNA_AIPWII_AnalysisData(AIPWII_AnalysisData analysisData) {
        this.signature = JNAUtil.convertToCharArray(analysisData.signature, SIGNATURE_MAX);
        this.inputProfileFile = JNAUtil.convertToCharArray(analysisData.inputProfileFile, INPUT_PROFILE_FILE_MAX);
    }

    public void convertToJava(AIPWII_AnalysisData analysisData) {
        if (analysisData == null) {
            analysisData = new AIPWII_AnalysisData();
        }
        analysisData.signature         = JNAUtil.convertToString(this.signature);
        analysisData.inputProfileFile  = JNAUtil.convertToString(this.inputProfileFile);
    }

    @Override
    @NonNull
    public String toString() {
        String s = "{\r\n";
        s += "signature: " + JNAUtil.convertToString(this.signature) + "\r\n";
        s += "inputProfileFile: " + JNAUtil.convertToString(this.inputProfileFile) + "\r\n";
        s += "}\r\n";

        return s;
    }
}
