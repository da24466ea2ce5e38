/*
 * Serves as a handler callback for one of six media3 owners: the type code picks the owner's
 * static message method, and the stored target is cast to that owner's type before the message is
 * passed in. The returned boolean is that method's answer, which tells the handler whether the
 * message was consumed.
 */
package app.media;

import android.os.Handler;
import android.os.Message;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;
import androidx.media3.ui.PlayerNotificationManager;

/** Forwards handler messages to the target's handler selected by type. */
public final class MessageDispatcher implements Handler.Callback {
    /**
     * Must match the class of target; a mismatch makes handleMessage throw ClassCastException on
     * the first message.
     */
    public final int type;
    public final Object target;

    public MessageDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int i = this.type;
        Object obj = this.target;
        // Values 0 to 4 map to specific owners; any other value is treated as a
        // PlayerNotificationManager target.
        switch (i) {
            case 0:
                return ListenerSet.b((ListenerSet) obj, message);
            case 1:
                return androidx.media3.exoplayer.offline.k_2.a((androidx.media3.exoplayer.offline.k_2) obj, message);
            case 2:
                return DownloadManager.b((DownloadManager) obj, message);
            case 3:
                return ConcatenatingMediaSource.b((ConcatenatingMediaSource) obj, message);
            case 4:
                return ConcatenatingMediaSource2.b((ConcatenatingMediaSource2) obj, message);
            default:
                return PlayerNotificationManager.a((PlayerNotificationManager) obj, message);
        }
    }
}
