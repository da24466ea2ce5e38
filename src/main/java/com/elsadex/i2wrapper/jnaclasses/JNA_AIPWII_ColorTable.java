/*
 * Mirrors a native color table struct in FieldOrder order: three gamma ints, three CMY balance
 * structs held inline, chroma, mode and a one-byte whiteKeep flag. The constructor taking
 * AIPWII_ColorTable copies each value, builds each nested struct from the matching Java field and
 * turns whiteKeep into 1 or 0. convertToJava walks the same fields back and turns any nonzero
 * whiteKeep into true.
 */
package com.elsadex.i2wrapper.jnaclasses;

import androidx.annotation.NonNull;

import com.elsadex.i2wrapper.classes.AIPWII_ColorTable;
import com.elsadex.i2wrapper.helpers.JNAUtil;
import com.sun.jna.Structure;

@Structure.FieldOrder({"shadowGamma", "middleGamma", "highlightGamma",
        "shadowBalance", "middleBalance", "highlightBalance",
        "chroma", "mode", "whiteKeep"})
public class JNA_AIPWII_ColorTable extends Structure {
    public int shadowGamma;
    public int middleGamma;
    public int highlightGamma;
    // JNA lays out a Structure-typed field by value inside this struct, so these three take the
    // space of their ints rather than of pointers.
    public JNA_AIPWII_CmyKey shadowBalance;
    public JNA_AIPWII_CmyKey middleBalance;
    public JNA_AIPWII_CmyKey highlightBalance;
    public int chroma;
    public int mode;
    // Kept as a byte so the flag stays one byte wide in the layout; JNAUtil maps it to and from
    // boolean.
    public byte whiteKeep;

    public JNA_AIPWII_ColorTable() {
        // The nested structs are created up front so convertToJava and toString never meet a null
        // balance field.
        this.shadowBalance = new JNA_AIPWII_CmyKey();
        this.middleBalance = new JNA_AIPWII_CmyKey();
        this.highlightBalance = new JNA_AIPWII_CmyKey();
        this.shadowGamma = 0;
        this.middleGamma = 0;
        this.highlightGamma = 0;
        this.chroma = 0;
        this.mode = 0;
        this.whiteKeep = 0;
    }

    public JNA_AIPWII_ColorTable(AIPWII_ColorTable colorTable) {
        this.shadowGamma = colorTable.shadowGamma;
        this.middleGamma = colorTable.middleGamma;
        this.highlightGamma = colorTable.highlightGamma;
        this.shadowBalance = new JNA_AIPWII_CmyKey(colorTable.shadowBalance);
        this.middleBalance = new JNA_AIPWII_CmyKey(colorTable.middleBalance);
        this.highlightBalance = new JNA_AIPWII_CmyKey(colorTable.highlightBalance);
        this.chroma = colorTable.chroma;
        this.mode = colorTable.mode;
        this.whiteKeep = JNAUtil.convertToByte(colorTable.whiteKeep);
    }

    public void convertToJava(AIPWII_ColorTable colorTable) {
        if (colorTable == null) {
            colorTable = new AIPWII_ColorTable();
        }
        colorTable.shadowGamma = this.shadowGamma;
        colorTable.middleGamma = this.middleGamma ;
        colorTable.highlightGamma = this.highlightGamma;
        // The nested values are written into colorTable's own shadowBalance, middleBalance and
        // highlightBalance objects, so those must be non-null.
        this.shadowBalance.convertToJava(colorTable.shadowBalance);
        this.middleBalance.convertToJava(colorTable.middleBalance);
        this.highlightBalance.convertToJava(colorTable.highlightBalance);
        colorTable.chroma = this.chroma;
        colorTable.mode = this.mode;
        colorTable.whiteKeep = JNAUtil.convertToBoolean(this.whiteKeep);
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\r\n");
        sb.append("shadowGamma: ").append(this.shadowGamma).append("\r\n");
        sb.append("middleGamma: ").append(this.middleGamma).append("\r\n");
        sb.append("highlightGamma: ").append(this.highlightGamma).append("\r\n");
        sb.append("shadowBalance: ").append(this.shadowBalance).append("\r\n");
        sb.append("middleBalance: " + this.middleBalance + "\r\n");
        sb.append("highlightBalance: " + this.highlightBalance + "\r\n");
        sb.append("chroma: ").append(this.chroma).append("\r\n");
        sb.append("mode: ").append(this.mode).append("\r\n");
        // whiteKeep prints as its raw byte, not as a boolean.
        sb.append("whiteKeep: ").append(this.whiteKeep).append("\r\n");
        sb.append("}\r\n");

        return sb.toString();
    }
}
