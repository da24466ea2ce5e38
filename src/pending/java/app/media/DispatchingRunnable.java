/*
 * Packs one deferred call that carries an int into a Runnable. The kind picks one of eleven
 * branches, and each branch makes a single static call with the target, the int value and the
 * payload, cast to the types that branch expects. The casts happen only inside run, so an object
 * of the wrong type shows up there as a ClassCastException. The branches cover listener sets,
 * location callbacks, media3 and DRM dispatch, profile writing, Guava futures and a few app
 * screens.
 */
package app.media;

import android.util.Pair;
import android.widget.ProgressBar;
import androidx.core.location.E_2;
import androidx.core.location.t_2;
import androidx.core.location.w_2;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.X_2;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.profileinstaller.DeviceProfileWriter;
import com.elsadex.instaxbo19.databinding.ActivityEcBackgroundVideoEditBinding;
import com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit.ECBackgroundVideoEditActivity;
import com.elsadex.instaxbo19.ui.MainActivity$checkUrlUpload$doUrlUpload$1;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.a0_2;
import com.google.common.util.concurrent.m1_2;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import kotlin.jvm.internal.Ref;

/* Runs one of several callbacks, chosen by kind, with a target, an int value and a payload. */
public final class DispatchingRunnable implements Runnable {
    /**
     * Chooses the branch. Values 0 to 9 have their own cases, and any other value, 10 included,
     * takes the default Futures call.
     */
    public final int kind;
    /**
     * Cast per branch, for example to an Executor for kinds 1 to 3. Kind 6 passes it on uncast.
     */
    public final Object payload;
    /**
     * Passed to every branch, but its position varies: second for kinds 0, 6 and 8, and last
     * elsewhere.
     */
    public final int intValue;
    public final Object target;

    /**
     * Both constructors fill the same four fields and take kind last. They differ only in whether
     * the int value comes before or after the payload.
     */
    public DispatchingRunnable(Object target, int intValue, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.intValue = intValue;
        this.payload = payload;
    }

    public DispatchingRunnable(Object target, Object payload, int intValue, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.intValue = intValue;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The target must be the CopyOnWriteArraySet itself, not a ListenerSet, with the
            // payload as the ListenerSet.Event.
            case 0:
                ListenerSet.a((CopyOnWriteArraySet) this.target, this.intValue, (ListenerSet.Event) this.payload);
                return;
            // Kinds 1 to 3 take the same target and Executor types as CallbackRunnable kinds 2 to
            // 4, but with an int in place of the GNSS event or status.
            case 1:
                Executor executor = (Executor) this.payload;
                t_2.b((t_2) this.target, executor, this.intValue);
                return;
            case 2:
                Executor executor2 = (Executor) this.payload;
                w_2.c((w_2) this.target, executor2, this.intValue);
                return;
            case 3:
                Executor executor3 = (Executor) this.payload;
                E_2.b((E_2) this.target, executor3, this.intValue);
                return;
            case 4:
                Pair pair = (Pair) this.payload;
                X_2.a((X_2) this.target, pair, this.intValue);
                return;
            case 5:
                DrmSessionEventListener drmSessionEventListener = (DrmSessionEventListener) this.payload;
                DrmSessionEventListener.EventDispatcher.c((DrmSessionEventListener.EventDispatcher) this.target, drmSessionEventListener, this.intValue);
                return;
            case 6:
                DeviceProfileWriter.a((DeviceProfileWriter) this.target, this.intValue, this.payload);
                return;
            case 7:
                ActivityEcBackgroundVideoEditBinding activityEcBackgroundVideoEditBinding = (ActivityEcBackgroundVideoEditBinding) this.payload;
                ECBackgroundVideoEditActivity.runEditorResize((ECBackgroundVideoEditActivity) this.target, activityEcBackgroundVideoEditBinding, this.intValue);
                return;
            // The target is a Kotlin Ref.BooleanRef, a captured mutable boolean shared with the
            // code that built this runnable, followed by the int and the ProgressBar.
            case 8:
                ProgressBar progressBar = (ProgressBar) this.payload;
                MainActivity$checkUrlUpload$doUrlUpload$1.relayProgress((Ref.BooleanRef) this.target, this.intValue, progressBar);
                return;
            // Kind 9 and the default branch both work with Guava futures: a ListenableFuture
            // payload here, and an ImmutableList in the default branch.
            case 9:
                ListenableFuture listenableFuture = (ListenableFuture) this.payload;
                a0_2.b((a0_2) this.target, listenableFuture, this.intValue);
                return;
            default:
                Futures.a((m1_2) this.target, (ImmutableList) this.payload, this.intValue);
                return;
        }
    }
}
