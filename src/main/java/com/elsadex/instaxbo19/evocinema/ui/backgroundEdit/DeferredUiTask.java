/*
 * Runnable that defers one call into one of five static methods on different activity and fragment
 * classes until it is run. Either constructor captures an untyped target, payload and flag, and
 * run casts target and payload to whatever types the selected case needs. The selector therefore
 * fixes which types target and payload must have. A mismatched pair throws a ClassCastException
 * only when run executes, not at construction.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit;

import android.content.Context;
import android.net.Uri;

import com.elsadex.instaxbo19.databinding.FragmentMovieEditPreviewBinding;
import com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit.ECBackgroundVideoEditActivity;
import com.elsadex.instaxbo19.evocinema.ui.directprint.video.ECVideoPreviewActivity;
import com.elsadex.instaxbo19.evocinema.ui.project.credit.ECThumbnailSelectionActivity;
import com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment.MovieEditPreviewFragment;
import com.elsadex.instaxbo19.evocinema.utility.ECCustomProgressDialog;

// Shared Runnable lambda; the selector picks which deferred call runs on target with payload and flag

public final class DeferredUiTask implements Runnable {

    /**
     * The handled values are 0, 1, 3, 5 and 6; each one fixes the required types of target and
     * payload.
     */
    public final int selector;
    public final Object target;

    public final Object payload;

    /**
     * Passed unchanged as the last argument to whichever method runs; its meaning depends on that
     * method.
     */
    public final boolean flag;

    /**
     * Stores the Context as target, so it fits the cases whose target is one of the activities.
     */
    public DeferredUiTask(Context context,boolean flag, Object payload,int selector) {
        this.selector = selector;
        this.target = context;
        this.payload  = payload;
        this.flag=flag;
    }

    /**
     * The argument order differs from the other constructor: the first parameter becomes target
     * and the third becomes payload.
     */
    public DeferredUiTask(Object target, int selector,Object payload,boolean flag) {
        this.selector = selector;
        this.target = target;
        this.payload  = payload;
        this.flag=flag;
    }

    @Override
    public final void run() {
        // For example, selector 0 needs an ECBackgroundEditActivity target and a Uri payload,
        // while selector 3 needs an ECVideoPreviewActivity target and an ECCustomProgressDialog
        // payload.
        switch (this.selector) {
            case 0:   ECBackgroundEditActivity.dispatchSetImageToView((ECBackgroundEditActivity) this.target, (Uri) this.payload,this.flag);
                     break;
            case 1:   ECBackgroundVideoEditActivity.applyImageWithAspectRatio((ECBackgroundVideoEditActivity) this.target, (Uri) this.payload,this.flag);
                     break;
           case 3:   ECVideoPreviewActivity.handleProgressDialog((ECVideoPreviewActivity)this.target,(ECCustomProgressDialog) this.payload,this.flag);
                     break;
           case 5:  ECThumbnailSelectionActivity.extractFrameDeferred((ECThumbnailSelectionActivity)this.target,(ECCustomProgressDialog) this.payload,this.flag);
                     break;
           // Case 6 is the only case that takes a view-binding payload rather than a Uri or a
           // progress dialog, and its target is a fragment rather than an activity.
           case 6:MovieEditPreviewFragment.applyMediaItemsToPlayer(((MovieEditPreviewFragment) this.target), ((FragmentMovieEditPreviewBinding) this.payload),this.flag);
                     break;
            // Any other selector does nothing.
            default:
                     break;
        }
    }
}
