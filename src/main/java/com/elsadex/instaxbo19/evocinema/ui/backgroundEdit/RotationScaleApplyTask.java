/*
 * Runnable that applies either rotation or scale to the background-edit activity through static
 * methods of ECImageEditingCallback, chosen by selector, and forwards a flag captured at
 * construction.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit;

// Lambda for Runnable { ECImageEditingCallback.applyRotation(); ECImageEditingCallback.applyScale() }

public final class RotationScaleApplyTask implements Runnable {

    public final int selector;
    public final ECBackgroundEditActivity activity;
    public final boolean fromImageRatioSetting;

    /**
     * The fromImageRatioSetting flag is stored as given and passed unchanged to whichever path runs.
     */
    public RotationScaleApplyTask(ECBackgroundEditActivity activity, boolean fromImageRatioSetting, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.fromImageRatioSetting = fromImageRatioSetting;
    }

    @Override
    public final void run() {
        // Only selector 0 rotates. A value of 1 or any other value scales, so a mistyped selector
        // silently scales instead of failing.
        switch (this.selector) {
            case 0 :
                ECImageEditingCallback.applyRotation(activity, this.fromImageRatioSetting);
                break;
            default:
                ECImageEditingCallback.applyScale(activity, this.fromImageRatioSetting);
                break;
        }
    }
}
