// Stand-in for ffmpeg-kit's FFmpegSessionCompleteCallback (not served by any registry here).
package com.arthenica.ffmpegkit;

@FunctionalInterface
public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
