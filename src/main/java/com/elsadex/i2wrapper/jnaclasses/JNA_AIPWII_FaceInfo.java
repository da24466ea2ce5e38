/*
 * Holds up to twenty face results in a fixed-size inline array, plus a count, and converts to and
 * from AIPWII_FaceInfo. Only the first faceCount slots carry data in either direction. The
 * remaining slots keep the empty entries made by the no-argument constructor.
 */
package com.elsadex.i2wrapper.jnaclasses;

import androidx.annotation.NonNull;

import com.elsadex.i2wrapper.classes.AIPWII_FaceInfo;
import com.sun.jna.Structure;

@Structure.FieldOrder({"faceCount", "faces"})
public class JNA_AIPWII_FaceInfo extends Structure {

    // JNA sizes the inline array from the array's length, so this constant fixes the native struct
    // size.
    public static final int AIPWII_FACE_DETECTION_MAX_COUNT = 20;

    public int faceCount;
    public JNA_AIPWII_FaceDetectionResult[] faces = new JNA_AIPWII_FaceDetectionResult[AIPWII_FACE_DETECTION_MAX_COUNT];

    public JNA_AIPWII_FaceInfo() {
        faceCount = 0;
        for (int i = 0; i < faces.length; i++) {
            faces[i] = new JNA_AIPWII_FaceDetectionResult();
        }
    }

    public JNA_AIPWII_FaceInfo(AIPWII_FaceInfo faceInfo) {
        // Fills every slot with an empty result first, so slots past faceCount are non-null and
        // the layout is complete.
        this();

        faceCount = faceInfo.faceCount;
        // faceCount must be between 0 and 20; a larger count runs past the array end and throws.
        // Example: a faceCount of 3 converts slots 0 to 2 and leaves slots 3 to 19 empty.
        for (int i = 0; i < faceCount; i++) {
            faces[i] = new JNA_AIPWII_FaceDetectionResult(faceInfo.faces[i]);
        }
    }

    public void convertToJava(AIPWII_FaceInfo faceInfo) {
        if (faceInfo == null) {
            faceInfo = new AIPWII_FaceInfo();
        }

        faceInfo.faceCount = faceCount;
        // The caller's faces array must hold at least faceCount existing objects, because each is
        // filled in place.
        for (int i = 0; i < faceInfo.faceCount; i++) {
            faces[i].convertToJava(faceInfo.faces[i]);
        }
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{\r\n");

        sb.append("faceCount: ").append(faceCount).append("\r\n");
        sb.append("faces: ").append(java.util.Arrays.toString(faces)).append("\r\n");

        sb.append("}\r\n");

        return sb.toString();
    }
}
