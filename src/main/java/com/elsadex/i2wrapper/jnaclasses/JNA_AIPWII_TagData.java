/*
 * Holds a native buffer pointer and its byte length for JNA, converting to and from
 * AIPWII_TagData. Building from the Java object turns its byte array into a Pointer with
 * JNAUtil.convertToPointer. convertToJava allocates a new array of tagDataSize bytes and has
 * JNAUtil.convertToByteArray fill it from that pointer.
 */
package com.elsadex.i2wrapper.jnaclasses;

import androidx.annotation.NonNull;

import com.elsadex.i2wrapper.classes.AIPWII_TagData;
import com.elsadex.i2wrapper.helpers.JNAUtil;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

@Structure.FieldOrder({ "tagDataBuf", "tagDataSize" })
public class JNA_AIPWII_TagData extends Structure {
    public Pointer tagDataBuf;
    public int tagDataSize;


    public JNA_AIPWII_TagData() {
        super();
        this.tagDataBuf = null;
        this.tagDataSize = 0;
    }

    public JNA_AIPWII_TagData(AIPWII_TagData cls) {
        super();
        this.tagDataBuf = JNAUtil.convertToPointer(cls.tagDataBuf);
        this.tagDataSize = cls.tagDataSize;
    }

    public void convertToJava(AIPWII_TagData cls) {
        if (cls == null) {
            cls = new AIPWII_TagData();
        }
        // A size of zero or less keeps the array already in cls.tagDataBuf, so the copy below
        // targets the caller's existing array. For example, a size of 0 allocates nothing.
        if (this.tagDataSize > 0)
            cls.tagDataBuf = new byte[this.tagDataSize];
        JNAUtil.convertToByteArray(this.tagDataBuf, cls.tagDataBuf);
        cls.tagDataSize = this.tagDataSize;
    }

    @NonNull
    @Override
    public String toString() {
        String strPrint = "";
        strPrint += "tagDataBuf: " + this.tagDataBuf + "\r\n";
        strPrint += "tagDataSize: " + this.tagDataSize + "\r\n";
        return "{" + "\r\n" + strPrint + "}" + "\r\n";
    }
}
