// Stand-in for ffmpeg-kit's FFprobeKit (not served by any registry here): hands the command to the
// ffprobe executable on PATH.
package com.arthenica.ffmpegkit;

import android.util.Log;

public class FFprobeKit {
    private FFprobeKit() {
    }

    public static FFprobeSession execute(final String command) {
        final FFprobeSession session = new FFprobeSession(FFmpegKit.parseArguments(command));
        // Runs the ffprobe executable found on PATH, unlike ffmpeg-kit, which runs its own bundled
        // ffprobe library.
        session.run();
        return session;
    }

    public static FFprobeSession executeAsync(final String command, final FFprobeSessionCompleteCallback completeCallback) {
        final FFprobeSession session = new FFprobeSession(FFmpegKit.parseArguments(command));
        FFmpegKit.ASYNC.submit(() -> {
            session.run();
            if (completeCallback != null) {
                try {
                    completeCallback.apply(session);
                } catch (Exception e) {
                    Log.e(FFmpegKit.TAG, "Exception thrown inside session complete callback.", e);
                }
            }
        });
        return session;
    }
}
