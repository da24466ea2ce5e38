// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served by any registry
// here): the detector's options.
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {
    public static final int PERFORMANCE_MODE_FAST = 1;
    public static final int PERFORMANCE_MODE_ACCURATE = 2;
    public static final int CLASSIFICATION_MODE_NONE = 1;
    public static final int CLASSIFICATION_MODE_ALL = 2;

    private final int performanceMode;
    private final int classificationMode;

    private FaceDetectorOptions(int performanceMode, int classificationMode) {
        this.performanceMode = performanceMode;
        this.classificationMode = classificationMode;
    }

    public int getPerformanceMode() {
        return performanceMode;
    }

    public int getClassificationMode() {
        return classificationMode;
    }

    /**
     * Unlike the library's builder, this one has no landmark, contour, minimum face size or
     * tracking settings.
     */
    public static class Builder {
        private int performanceMode = PERFORMANCE_MODE_FAST;
        private int classificationMode = CLASSIFICATION_MODE_NONE;

        public Builder setPerformanceMode(int performanceMode) {
            this.performanceMode = performanceMode;
            return this;
        }

        public Builder setClassificationMode(int classificationMode) {
            this.classificationMode = classificationMode;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(performanceMode, classificationMode);
        }
    }
}
