// Stand-in for ffmpeg-kit's AbstractSession (com.arthenica:ffmpeg-kit, not served by any registry
// here). ffmpeg-kit runs its bundled ffmpeg inside the app; this one runs the ffmpeg/ffprobe
// executable found on PATH (Debian's package) with the same arguments and collects its output.
package com.arthenica.ffmpegkit;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AbstractSession {
    private final String executable;
    protected final String[] arguments;
    private final StringBuffer logs = new StringBuffer();
    private volatile ReturnCode returnCode;
    private volatile String failStackTrace;

    protected AbstractSession(final String executable, final String[] arguments) {
        this.executable = executable;
        this.arguments = arguments;
    }

    public String[] getArguments() {
        return arguments;
    }

    public String getCommand() {
        return String.join(" ", arguments);
    }

    /** Null until the run has ended, and after a run that could not be started. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    /** Everything the executable printed, stdout and stderr together, as ffmpeg-kit's log callback sees it. */
    public String getAllLogsAsString() {
        return logs.toString();
    }

    public String getOutput() {
        return getAllLogsAsString();
    }

    /** Set only when the run itself failed (e.g. the executable is missing), as in ffmpeg-kit. */
    public String getFailStackTrace() {
        return failStackTrace;
    }

    void run() {
        final List<String> command = new ArrayList<>();
        command.add(executable);
        command.addAll(Arrays.asList(arguments));
        try {
            final Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            // Nothing is ever typed at ffmpeg: an overwrite prompt is answered by end of input.
            process.getOutputStream().close();
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                final byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            logs.append(new String(out.toByteArray(), StandardCharsets.UTF_8));
            returnCode = new ReturnCode(process.waitFor());
        } catch (Exception e) {
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            final StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            failStackTrace = trace.toString();
            Log.w(FFmpegKit.TAG, executable + " could not be run: " + e);
        }
    }
}
