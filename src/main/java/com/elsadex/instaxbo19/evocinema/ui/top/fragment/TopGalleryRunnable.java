/*
 * Wraps one of three TopGalleryFragment callbacks in a Runnable so the fragment can post it for
 * later. The action code fixed at construction picks which callback run() calls.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.fragment;

public final class TopGalleryRunnable implements Runnable {
    // Selects which fragment callback run() invokes.
    public final int action;
    public final TopGalleryFragment fragment;

    public TopGalleryRunnable(TopGalleryFragment topGalleryFragment, int i) {
        this.action = i;
        this.fragment = topGalleryFragment;
    }

    @Override
    public final void run() {
        int i = this.action;
        TopGalleryFragment topGalleryFragment = this.fragment;
        switch (i) {
            case 0:
                topGalleryFragment.showMediaCountAndFadeOut();
                return;
            case 1:
                topGalleryFragment.onGalleryListPosted();
                return;
            default:
                // Action 2, and every code other than 0 and 1, hides the walkthrough through the
                // GlobalLayoutAction companion instead of calling a fragment method.
                GlobalLayoutAction.Companion.hideWalkthrough(topGalleryFragment);
                return;
        }
    }
}
