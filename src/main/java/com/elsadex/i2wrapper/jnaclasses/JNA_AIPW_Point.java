/*
 * Holds two int coordinates in JNA layout and copies them to and from AIPW_Point.
 */
package com.elsadex.i2wrapper.jnaclasses;

import androidx.annotation.NonNull;

import com.elsadex.i2wrapper.classes.AIPW_Point;
import com.sun.jna.Structure;

@Structure.FieldOrder({ "x", "y" })
public class JNA_AIPW_Point extends Structure {
    public int x;
    public int y;

    public JNA_AIPW_Point() {
        super();
        this.x = 0;
        this.y = 0;
    }

    // Copy constructor. A null source returns early and leaves both coordinates at zero. There is
    // no explicit super(), but Java inserts the no-argument call anyway.
    public JNA_AIPW_Point(JNA_AIPW_Point cls) {

        if (cls == null) {
            return;
        }

        this.x = cls.x;
        this.y = cls.y;
    }

    // Unlike the copy constructor, this one has no null check, so a null AIPW_Point throws
    // NullPointerException.
    public JNA_AIPW_Point(AIPW_Point cls) {
        super();
        this.x = cls.x;
        this.y = cls.y;
    }

    public void convertToJava(AIPW_Point cls) {
        if (cls == null) {
            cls = new AIPW_Point();
        }
        cls.x = this.x;
        cls.y = this.y;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("{" + "\r\n");
        str.append("x: " + this.x + "\r\n");
        str.append("y: " + this.y + "\r\n");
        str.append("}" + "\r\n");
        return str.toString();
    }
}
