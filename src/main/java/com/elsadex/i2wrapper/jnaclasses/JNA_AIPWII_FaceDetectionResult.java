/*
 * Holds one detected face in native layout: three points plus an integer size and score. It
 * converts between this structure and AIPWII_FaceDetectionResult. The constructor that wraps a
 * Java result builds a new point structure for each center. convertToJava hands each point to its
 * own convertToJava, then copies the two ints. A third constructor copies another instance of this
 * same structure.
 */
package com.elsadex.i2wrapper.jnaclasses;

import androidx.annotation.NonNull;

import com.elsadex.i2wrapper.classes.AIPWII_FaceDetectionResult;
import com.sun.jna.Structure;

/**
 * Native order is the three point structures, embedded inline, followed by the two ints.
 */
@Structure.FieldOrder({"rightEyeCenter", "leftEyeCenter", "faceCenter", "faceSize", "faceScore"})
public class JNA_AIPWII_FaceDetectionResult extends Structure {

    public JNA_AIPW_Point rightEyeCenter; /* Center of the right eye */
    public JNA_AIPW_Point leftEyeCenter; /* Center of the left eye */
    public JNA_AIPW_Point faceCenter; /* Center of the face */
    public int faceSize; /* Size of the face */
    public int faceScore; /* Score of the face */



    // Points are created so a default instance is fully laid out; size and score start at zero.
    public JNA_AIPWII_FaceDetectionResult() {
        rightEyeCenter = new JNA_AIPW_Point();
        leftEyeCenter = new JNA_AIPW_Point();
        faceCenter = new JNA_AIPW_Point();

        faceSize = 0;
        faceScore = 0;
    }

    public JNA_AIPWII_FaceDetectionResult(JNA_AIPWII_FaceDetectionResult faceDetectionResult) {
        // A null source leaves every field at its Java default, so the three point fields stay
        // null rather than holding empty points as they do in the no-argument constructor.
        if (faceDetectionResult == null) {
            return;
        }

        // The three points are shared by reference with the source, so a change to a point through
        // either object shows in both; the two ints are copied by value.
        rightEyeCenter = faceDetectionResult.rightEyeCenter;
        leftEyeCenter = faceDetectionResult.leftEyeCenter;
        faceCenter = faceDetectionResult.faceCenter;

        faceSize = faceDetectionResult.faceSize;
        faceScore = faceDetectionResult.faceScore;
    }

    public JNA_AIPWII_FaceDetectionResult(AIPWII_FaceDetectionResult faceDetectionResult) {
        // Each center gets its own new structure built from the Java point; a null argument throws
        // NullPointerException here.
        rightEyeCenter = new JNA_AIPW_Point(faceDetectionResult.rightEyeCenter);
        leftEyeCenter = new JNA_AIPW_Point(faceDetectionResult.leftEyeCenter);
        faceCenter = new JNA_AIPW_Point(faceDetectionResult.faceCenter);

        faceSize = faceDetectionResult.faceSize;
        faceScore = faceDetectionResult.faceScore;
    }



    public void convertToJava(AIPWII_FaceDetectionResult faceDetectionResult) {
        if (faceDetectionResult == null) {
            faceDetectionResult = new AIPWII_FaceDetectionResult();
        }

        // Points are filled in place through their own convertToJava, so the Java result's three
        // point objects must already exist.
        rightEyeCenter.convertToJava(faceDetectionResult.rightEyeCenter);
        leftEyeCenter.convertToJava(faceDetectionResult.leftEyeCenter);
        faceCenter.convertToJava(faceDetectionResult.faceCenter);

        faceDetectionResult.faceSize = faceSize;
        faceDetectionResult.faceScore = faceScore;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{\r\n");

        sb.append("rightEyeCenter: " + rightEyeCenter + "\r\n");
        sb.append("leftEyeCenter: " + leftEyeCenter + "\r\n");
        sb.append("faceCenter: " + faceCenter + "\r\n");

        sb.append("faceSize: ").append(faceSize).append("\r\n");
        sb.append("faceScore: ").append(faceScore).append("\r\n");

        sb.append("}\r\n");

        return sb.toString();
    }
}
