package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit;

// Lambda for Runnable { ECImageEditingCallback.applyRotation(); ECImageEditingCallback.applyScale() }

public final class ImageSetterTask implements Runnable {

    public final int selector;
    public final ECBackgroundEditActivity activity;
    public final boolean visible;

    /**
     * The visible flag is stored as given and passed unchanged to whichever path runs.
     */
    public ImageSetterTask(ECBackgroundEditActivity activity, boolean visible, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0 :
                ECImageEditingCallback.applyRotation(activity, this.visible);
                break;
            default:
                ECImageEditingCallback.applyScale(activity, this.visible);
                break;
        }
    }
}
