// Stand-in for ffmpeg-kit's FFmpegKit (com.arthenica:ffmpeg-kit, not served by any registry here):
// splits the command as ffmpeg-kit does and hands it to the ffmpeg executable on PATH.
package com.arthenica.ffmpegkit;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FFmpegKit {
    static final String TAG = "ffmpeg-kit";

    /** Async runs go to worker threads, ten at a time, as ffmpeg-kit's default executor. */
    static final ExecutorService ASYNC = Executors.newFixedThreadPool(10, runnable -> {
        final Thread thread = new Thread(runnable, "ffmpeg-kit-async");
        // Unlike ffmpeg-kit, whose default async pool uses ordinary threads, these workers are
        // daemon threads, so a queued or running session does not keep the JVM alive.
        thread.setDaemon(true);
        return thread;
    });

    private FFmpegKit() {
    }

    public static FFmpegSession execute(final String command) {
        final FFmpegSession session = new FFmpegSession(parseArguments(command));
        session.run();
        return session;
    }

    public static FFmpegSession executeAsync(final String command, final FFmpegSessionCompleteCallback completeCallback) {
        return executeWithArgumentsAsync(parseArguments(command), completeCallback);
    }

    public static FFmpegSession executeWithArgumentsAsync(final String[] arguments, final FFmpegSessionCompleteCallback completeCallback) {
        final FFmpegSession session = new FFmpegSession(arguments);
        ASYNC.submit(() -> {
            session.run();
            if (completeCallback != null) {
                try {
                    completeCallback.apply(session);
                } catch (Exception e) {
                    Log.e(TAG, "Exception thrown inside session complete callback.", e);
                }
            }
        });
        return session;
    }

    /**
     * Splits on spaces; text inside single or double quotes stays one argument and the quotes are
     * dropped; a quote preceded by a backslash is an ordinary character.
     */
    static String[] parseArguments(final String command) {
        final List<String> argumentList = new ArrayList<>();
        StringBuilder currentArgument = new StringBuilder();
        boolean singleQuoteStarted = false;
        boolean doubleQuoteStarted = false;
        for (int i = 0; i < command.length(); i++) {
            final char previousChar = i > 0 ? command.charAt(i - 1) : 0;
            final char currentChar = command.charAt(i);
            if (currentChar == ' ') {
                if (singleQuoteStarted || doubleQuoteStarted) {
                    currentArgument.append(currentChar);
                } else if (currentArgument.length() > 0) {
                    argumentList.add(currentArgument.toString());
                    currentArgument = new StringBuilder();
                }
            } else if (currentChar == '\'' && previousChar != '\\') {
                if (singleQuoteStarted) {
                    singleQuoteStarted = false;
                } else if (doubleQuoteStarted) {
                    currentArgument.append(currentChar);
                } else {
                    singleQuoteStarted = true;
                }
            } else if (currentChar == '"' && previousChar != '\\') {
                if (doubleQuoteStarted) {
                    doubleQuoteStarted = false;
                } else if (singleQuoteStarted) {
                    currentArgument.append(currentChar);
                } else {
                    doubleQuoteStarted = true;
                }
            } else {
                currentArgument.append(currentChar);
            }
        }
        if (currentArgument.length() > 0) {
            argumentList.add(currentArgument.toString());
        }
        return argumentList.toArray(new String[0]);
    }
}
