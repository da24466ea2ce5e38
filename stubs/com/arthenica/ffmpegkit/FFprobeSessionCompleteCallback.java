// Stand-in for ffmpeg-kit's FFprobeSessionCompleteCallback (not served by any registry here).
package com.arthenica.ffmpegkit;

@FunctionalInterface
public interface FFprobeSessionCompleteCallback {
    void apply(FFprobeSession session);
}
