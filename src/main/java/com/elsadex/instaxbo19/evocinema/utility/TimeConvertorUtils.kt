/*
 * Formats millisecond counts as text, either as seconds with a three-digit millisecond fraction or
 * as a zero-padded hours:minutes:seconds.millis timestamp for FFmpeg.
 */
package com.elsadex.instaxbo19.evocinema.utility

object TimeConvertorUtils {

    /*
     * 将毫秒转换为"秒.毫秒"的格式字符串
     * 例如: 7766 -> "7.766"
     */
    fun formatMillisToDurationString(durationMillis: Long): String {
        val totalSeconds = durationMillis / 1000
        val milliseconds = durationMillis % 1000
        return String.format("%d.%03d", totalSeconds, milliseconds)
    }

    /*
     * 将毫秒转换为"HH:MM:SS.mmm"格式，用于FFmpeg命令
     * 例如: 4566 -> "00:00:04.566"
     */
    fun formatMillisToFFmpegTime(timeInMillis: Long): String {
        val totalSeconds = timeInMillis / 1000
        val milliseconds = timeInMillis % 1000
        
        // 计算小时、分钟和秒
        val hours = totalSeconds / 3600
        // Minutes wrap at 60 because hours take the rest, so 3725500 gives 1 h, 2 min, 5 s and 500
        // ms, which formats as 01:02:05.500.
        val minutes = (totalSeconds / 60) % 60
        val seconds = totalSeconds % 60
        
        return String.format("%02d:%02d:%02d.%03d", hours, minutes, seconds, milliseconds)
    }
}
