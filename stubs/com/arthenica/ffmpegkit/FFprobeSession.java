// Stand-in for ffmpeg-kit's FFprobeSession (not served by any registry here): one ffprobe run.
package com.arthenica.ffmpegkit;

public class FFprobeSession extends AbstractSession {
    FFprobeSession(final String[] arguments) {
        super("ffprobe", arguments);
    }
}
