// Stand-in for ML Kit face detection's Face (not served by any registry here).
package com.google.mlkit.vision.face;

public class Face {
    private final Float smilingProbability;

    public Face(Float smilingProbability) {
        this.smilingProbability = smilingProbability;
    }

    /** Null unless the detector classified the face (CLASSIFICATION_MODE_ALL). */
    public Float getSmilingProbability() {
        return smilingProbability;
    }
}
