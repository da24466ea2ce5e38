// Stand-in for ffmpeg-kit's FFmpegSession (not served by any registry here): one ffmpeg run.
package com.arthenica.ffmpegkit;

public class FFmpegSession extends AbstractSession {
    FFmpegSession(final String[] arguments) {
        super("ffmpeg", arguments);
    }
}
