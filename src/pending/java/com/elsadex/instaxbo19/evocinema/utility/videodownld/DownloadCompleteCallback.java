/*
 * Acts as two callbacks in one class. As an FFmpegKit session-complete callback it hands the
 * finished session to DownloadVideoUtils with the files, date and list. As a Play services task
 * Continuation it calls ConfigFetchHandler.a with two tasks, a date and a map. Shared Object
 * fields carry either argument set, so the constructor used decides which interface method can
 * run.
 */
package com.elsadex.instaxbo19.evocinema.utility.videodownld;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public final class DownloadCompleteCallback implements FFmpegSessionCompleteCallback, Continuation {
    public final Date date;
    public final Object target;
    public final Object input;
    public final Object output;
    public final Object extras;

    public DownloadCompleteCallback(DownloadVideoUtils downloadVideoUtils, File file, Date date, File file2, ArrayList arrayList) {
        this.target = downloadVideoUtils;
        this.input = file;
        this.date = date;
        this.output = file2;
        this.extras = arrayList;
    }

    public DownloadCompleteCallback(ConfigFetchHandler configFetchHandler, Task task, Task task2, Date date, Map map) {
        this.target = configFetchHandler;
        this.input = task;
        this.output = task2;
        this.date = date;
        this.extras = map;
    }

    /**
     * Works only on an instance built by the first constructor; on one built by the second,
     * casting input to File throws ClassCastException.
     */
    @Override
    public final void apply(FFmpegSession fFmpegSession) {
        Object obj = this.target;
        File file = (File) this.input;
        Date date = this.date;
        File file2 = (File) this.output;
        ArrayList arrayList = (ArrayList) this.extras;
        DownloadVideoUtils.downloadAudioClipTrackWithFrames$lambda$17((DownloadVideoUtils) obj, file, date, file2, arrayList, fFmpegSession);
    }

    /**
     * Needs an instance built by the second constructor, and returns whatever ConfigFetchHandler.a
     * returns as this continuation's result.
     */
    @Override
    public final Object then(Task task) {
        return ConfigFetchHandler.a((ConfigFetchHandler) this.target, (Task) this.input, (Task) this.output, this.date, (Map) this.extras, task);
    }
}
