/*
 * Mirrors a native struct of three ints, c, m and y, in that order, and copies them to and from
 * AIPWII_CmyKey; the other structs embed it for their balance and density values.
 */
package com.elsadex.i2wrapper.jnaclasses;

import androidx.annotation.NonNull;

import com.elsadex.i2wrapper.classes.AIPWII_CmyKey;
import com.sun.jna.Structure;

@Structure.FieldOrder({"c", "m", "y"})
public class JNA_AIPWII_CmyKey extends Structure {
    public int c;            /* C */
    public int m;            /* M */
    public int y;            /* Y */

    public JNA_AIPWII_CmyKey() {
        this.c = 0;
        this.m = 0;
        this.y = 0;
    }

    public JNA_AIPWII_CmyKey(AIPWII_CmyKey cmyKey) {
        this.c = cmyKey.c;
        this.m = cmyKey.m;
        this.y = cmyKey.y;
    }

    public void convertToJava(AIPWII_CmyKey cmyKey) {
        if (cmyKey == null) {
            cmyKey = new AIPWII_CmyKey();
        }
        cmyKey.c = this.c;
        cmyKey.m = this.m;
        cmyKey.y = this.y;
    }

    @Override
    @NonNull
    public String toString() {
        // Each field goes on its own CRLF-terminated line inside braces, and the other structs
        // nest this block when they print this one.
        StringBuilder sb = new StringBuilder();
        sb.append("{\r\n");
        sb.append("c: ").append(this.c).append("\r\n");
        sb.append("m: ").append(this.m).append("\r\n");
        sb.append("y: ").append(this.y).append("\r\n");
        sb.append("}\r\n");

        return sb.toString();
    }
}
