/*
 * Observes download state for an ECGalleryNewActivity and sends each change to its video or photo
 * frame handler, chosen by kind.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew;

import androidx.lifecycle.Observer;

import com.elsadex.instaxbo19.evocinema.data.local.PhotoFrameDownloadStatus;
import com.elsadex.instaxbo19.evocinema.data.local.VideoListDownloadData;

public final class GalleryDownloadObserver implements Observer {
    public final int kind;
    public final ECGalleryNewActivity activity;

    public GalleryDownloadObserver(ECGalleryNewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data) {
        int kind = this.kind;
        ECGalleryNewActivity activity = this.activity;
        // Kind 0 expects VideoListDownloadData and every other kind expects
        // PhotoFrameDownloadStatus. The observer must be attached to data of the matching type, or
        // the cast in onChanged throws ClassCastException.
        switch (kind) {
            case 0:
                ECGalleryNewActivity.handleVideoStatusStatic(activity, (VideoListDownloadData) data);
                return;
            default:
                ECGalleryNewActivity.handlePhotoFrameStatusStatic(activity, (PhotoFrameDownloadStatus) data);
        }
    }
}
