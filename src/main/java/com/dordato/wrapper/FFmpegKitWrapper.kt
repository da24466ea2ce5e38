package com.dordato.wrapper

import app.media.StringUtil
import com.arthenica.ffmpegkit.AbstractSession
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFprobeKit
import com.arthenica.ffmpegkit.FFprobeSession
import com.arthenica.ffmpegkit.ReturnCode

/**
 * FFmpegKit wrapper utility that provides:
 * 1. Methods for FFmpeg and FFprobe execution
 * 2. Built-in logging of commands and results
 * 3. Simple callback handling
 * 4. Automatic status checking
 */
object FFmpegKitWrapper {
    
    /**
     * Private method to notify FFmpeg session with callback and logging
     */
    private fun notifyFFmpegSession(callback: (FFmpegSession) -> Unit, session: FFmpegSession) {
        // The result is logged before the callback runs, so it is printed even if the callback
        // throws.
        logStatus(session)
        callback(session)
    }
    
    /**
     * Private method to notify FFprobe session with callback and logging
     */
    private fun notifyFFProbeSession(callback: (FFprobeSession) -> Unit, session: FFprobeSession) {
        logStatus(session)
        callback(session)
    }
    
    /**
     * Private method to log FFmpeg commands
     */
    private fun logCommand(command: String) {
        val message = StringUtil.joinStrings("FFMpeg Command:", command)
        println(message)
    }
    
    /**
     * Private method to log command status and results
     */
    private fun logStatus(session: AbstractSession) {
        // Any code other than success, including a cancelled session, is logged as a failure.
        if (ReturnCode.isSuccess(session.returnCode)) {
            println("✅ FFMpeg Command Success")
        } else {
            println("❌ FFMpeg Command failed: " + session.failStackTrace)
        }
    }
    
    /**
     * Execute FFmpeg command synchronously
     */
    fun execute(command: String): FFmpegSession {
        logCommand(command)
        // FFmpegKit.execute blocks the calling thread until the command finishes, so keep this off
        // the main thread.
        val session = FFmpegKit.execute(command)
        logStatus(session)
        return session
    }
    
    /**
     * Execute FFmpeg command asynchronously with callback
     */
    fun executeAsync(command: String, callback: (FFmpegSession) -> Unit) {
        logCommand(command)
        // The callback runs on an FFmpegKit background thread, not on the caller's thread.
        FFmpegKit.executeAsync(command) { session -> notifyFFmpegSession(callback, session) }
    }
    
    /**
     * Execute FFprobe command synchronously
     */
    fun executeFFProbe(command: String): FFprobeSession {
        logCommand(command)
        // This blocks like execute; use executeFFProbeAsync on the main thread.
        val session = FFprobeKit.execute(command)
        logStatus(session)
        return session
    }
    
    /**
     * Execute FFprobe command asynchronously with callback
     */
    fun executeFFProbeAsync(command: String, callback: (FFprobeSession) -> Unit) {
        logCommand(command)
        FFprobeKit.executeAsync(command) { session -> notifyFFProbeSession(callback, session) }
    }
}
