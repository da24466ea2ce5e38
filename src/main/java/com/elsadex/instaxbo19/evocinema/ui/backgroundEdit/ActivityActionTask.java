/*
 * Runnable that, when run, performs one of four fixed actions on a background-edit activity,
 * chosen by an integer selector given at construction. Both fields are final, so a given instance
 * repeats the same action on the same activity each time it runs, and it keeps a reference to that
 * activity for as long as the instance itself is held.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit;

// Lambda for Runnable { ECBackgroundEditActivity.dispatchShowLoader(); ECBackgroundEditActivity.dispatchApplyEditCompletionLayout(); ResizeFailureCallback.showInvalidImageError(ECBackgroundEditActivity.this); BackgroundInitialAnimationListener.enableBoundAnimationOnEnd() }

public final class ActivityActionTask implements Runnable {

    public final int selector;
    public final ECBackgroundEditActivity activity;

    public ActivityActionTask(ECBackgroundEditActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0 :
                ECBackgroundEditActivity.dispatchShowLoader(activity);
                break;
            case 1 :
                ECBackgroundEditActivity.dispatchApplyEditCompletionLayout(activity);
                break;
            case 2 :
                ResizeFailureCallback.showInvalidImageError(activity);
                break;
            // Any selector other than 0, 1 or 2 (for example 3 or -1) reaches this branch, so it
            // acts as the catch-all action.
            default :
                BackgroundInitialAnimationListener.enableBoundAnimationOnEnd(activity);
                break;
        }
    }
}
