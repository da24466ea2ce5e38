/*
 * Forwards a batch of view structures to a content capture session through one static helper,
 * reporting them as appeared in a single call.
 */
package app.contentcapture;

import android.view.ViewStructure;
import android.view.contentcapture.ContentCaptureSession;

import androidx.annotation.DoNotInline;

import java.util.List;

public final class ContentCaptureCompat {
    private ContentCaptureCompat() {

    }

    @DoNotInline
    public static void notifyViewsAppeared(ContentCaptureSession contentCaptureSession, List<ViewStructure> list) {
        contentCaptureSession.notifyViewsAppeared(list);
    }
}
