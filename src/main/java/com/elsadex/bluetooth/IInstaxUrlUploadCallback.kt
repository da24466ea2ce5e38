/*
 * A progress callback for URLUploadTask that adds hooks for SoundChekiInfo and for the start of
 * audio and image reception.
 */
package com.elsadex.bluetooth

import com.elsadex.bluetooth.models.SoundChekiInfo
import com.elsadex.bluetooth.task.URLUploadTask

interface IInstaxUrlUploadCallback : IInstaxServiceProgressCallback<URLUploadTask> {
    fun onSoundCheckiReceived(soundChekiInfo: SoundChekiInfo)
    fun onAudioReceivingStarted()
    fun onImageReceivingStarted()
}
