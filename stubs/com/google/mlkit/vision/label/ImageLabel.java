// Stand-in for ML Kit image labelling's ImageLabel (com.google.mlkit:image-labeling, not served by
// any registry here).
package com.google.mlkit.vision.label;

public class ImageLabel {
    private final String text;
    private final float confidence;
    private final int index;

    public ImageLabel(String text, float confidence, int index) {
        this.text = text;
        this.confidence = confidence;
        this.index = index;
    }

    public String getText() {
        return text;
    }

    public float getConfidence() {
        return confidence;
    }

    public int getIndex() {
        return index;
    }
}
