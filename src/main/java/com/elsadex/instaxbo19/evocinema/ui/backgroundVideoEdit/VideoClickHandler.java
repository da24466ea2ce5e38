/*
 * Click listener that sends each click on the background-video-edit screen, with its view, to the
 * activity's color-change or image-change handler, chosen by selector.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit;

import android.view.View;

// Lambda for OnClickListener { ECBackgroundVideoEditActivity.onBgColorChangeClick() ; ECBackgroundVideoEditActivity.onBgImageChangeClick() }

public final class VideoClickHandler implements View.OnClickListener {

    public final int selector;
    public final ECBackgroundVideoEditActivity activity;

    public VideoClickHandler(ECBackgroundVideoEditActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0 :
                ECBackgroundVideoEditActivity.onBgColorChangeClick(activity, view);
                break;
            // Only 0 selects color change; every other value, not just 1, selects image change.
            default:
                ECBackgroundVideoEditActivity.onBgImageChangeClick(activity, view);
                break;
        }
    }
}
