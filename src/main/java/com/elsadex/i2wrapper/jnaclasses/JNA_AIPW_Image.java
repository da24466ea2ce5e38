/*
 * Carries an image description across JNA: a kind code, a file path as a wide string, a pixel
 * buffer pointer, two format codes, and width and height. The constructor from AIPW_Image converts
 * the path and the buffer with JNAUtil. convertToJava reverses this. When type is 1, it first
 * sizes and allocates the Java pixel array from width, height and memFormat. Failures while
 * sizing, and a shortage of memory, are reported as AIPW_Error with code 40001.
 */
package com.elsadex.i2wrapper.jnaclasses;

import androidx.annotation.NonNull;

import com.elsadex.i2wrapper.classes.AIPW_Image;
import com.elsadex.i2wrapper.exception.AIPW_Error;
import com.elsadex.i2wrapper.helpers.BitmapUtil;
import com.elsadex.i2wrapper.helpers.JNAUtil;
import com.elsadex.i2wrapper.helpers.RuntimeUtil;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.WString;

import lombok.SneakyThrows;

/**
 * Native layout order, so the fields must keep these positions.
 */
@Structure.FieldOrder({ "type", "file", "buf", "fileFormat", "memFormat", "width", "height" })
public class JNA_AIPW_Image extends Structure {
    public int type;
    public WString file;
    public Pointer buf;
    public int fileFormat;
    public int memFormat;
    public int width;
    public int height;

    // Leaves every field at its Java default: zero, or null for references.
    public JNA_AIPW_Image() { }

    public JNA_AIPW_Image(AIPW_Image cls) {
        this.type = cls.type;
        this.file = JNAUtil.convertToWString(cls.file);
        this.buf = JNAUtil.convertToPointer(cls.buf);
        this.fileFormat = cls.fileFormat;
        this.memFormat = cls.memFormat;
        this.width = cls.width;
        this.height = cls.height;
    }

    // @SneakyThrows lets the AIPW_Error thrown below leave this method without a throws clause.
    @SneakyThrows
    public void convertToJava(AIPW_Image cls) {

        if (cls == null) {
            cls = new AIPW_Image();
        }

        // Only type 1 gets a newly allocated buffer. For any other type, cls.buf keeps whatever
        // array the caller supplied before the copy below.
        if (this.type == 1) {
            long avilableMemory = RuntimeUtil.getAvailableMemory();

            int bufferSize = 0;
            try {
                // Any exception while computing the byte count is replaced by error 40001.
                bufferSize = BitmapUtil.calculateBufferSize(this.width, this.height, this.memFormat);
            } catch (Exception ex) {
                throw new AIPW_Error(40001);
            }

            // Compares the needed byte count with RuntimeUtil's available-memory figure before
            // allocating. An image too large for that figure fails with 40001 instead of
            // attempting the allocation.
            if (avilableMemory < bufferSize) {
                throw new AIPW_Error(40001);
            }

            cls.buf = new byte[bufferSize];
        }

        cls.type = this.type;
        cls.file = JNAUtil.convertToString(this.file);

        // Copies pixel data from the native pointer into cls.buf, which for type 1 is the array
        // sized just above.
        JNAUtil.convertToByteArray(this.buf, cls.buf);

        cls.fileFormat = this.fileFormat;
        cls.memFormat = this.memFormat;
        cls.width = this.width;
        cls.height = this.height;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("{" + "\r\n");
        str.append("type: " + this.type + "\r\n");
        str.append("file: " + this.file + "\r\n");
        str.append("buf: " + this.buf + "\r\n");
        str.append("fileFormat: " + this.fileFormat + "\r\n");
        str.append("memFormat: " + this.memFormat + "\r\n");
        str.append("width: " + this.width + "\r\n");
        str.append("height: " + this.height + "\r\n");
        str.append("}" + "\r\n");
        return str.toString();
    }
}
