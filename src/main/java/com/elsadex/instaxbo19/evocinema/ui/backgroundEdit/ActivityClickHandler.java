/*
 * Click listener for the background-edit activity that forwards each click, together with the
 * clicked view, to one of two static activity handlers chosen by an integer selector.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit;

import android.view.View;

// Lambda for OnClickListener { ECBackgroundEditActivity.dispatchColorModeClick(); ECBackgroundEditActivity.dispatchImageModeClick() }

public final class ActivityClickHandler implements View.OnClickListener {

    public final int selector;
    public final ECBackgroundEditActivity activity;

    public ActivityClickHandler(ECBackgroundEditActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0 :
                ECBackgroundEditActivity.dispatchColorModeClick(activity, view);
                break;
            // Every selector except 0 lands here, so 1 and any other value route to the image-mode
            // handler.
            default:
                ECBackgroundEditActivity.dispatchImageModeClick(activity, view);
                break;
        }
    }
}
