/*
 * Receives the end of an FFmpegKit session and forwards the session, along with the stored
 * DownloadVideoUtils and file, to either the video clip handler or the GIF clip handler.
 */
package com.elsadex.instaxbo19.evocinema.utility.videodownld;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;

import java.io.File;

public final class DownloadSessionCallback implements FFmpegSessionCompleteCallback {
    // 0 handles a video clip session, anything else a GIF clip session.
    public final int action;
    public final File file;
    public final DownloadVideoUtils utils;

    /**
     * Arguments come in the order utils, file, action, unlike the other action-coded classes here,
     * which take the target first and the code last.
     */
    public DownloadSessionCallback(DownloadVideoUtils downloadVideoUtils, File file, int i) {
        this.action = i;
        this.utils = downloadVideoUtils;
        this.file = file;
    }

    @Override
    public final void apply(FFmpegSession fFmpegSession) {
        int i = this.action;
        DownloadVideoUtils downloadVideoUtils = this.utils;
        File file = this.file;
        switch (i) {
            case 0:
                DownloadVideoUtils.downloadVideoClip$lambda$6(downloadVideoUtils, file, fFmpegSession);
                return;
            default:
                DownloadVideoUtils.downloadGifClip$lambda$8(downloadVideoUtils, file, fFmpegSession);
                return;
        }
    }
}
