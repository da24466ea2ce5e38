/*
 * Packs one deferred call into a Runnable. An int kind picks one of 30 branches, and each branch
 * makes a single static call using three untyped slots: the target and two arguments. Nothing is
 * checked at construction, so the slot contents must match the types that the chosen branch casts
 * to. The branches reach Guava futures, location callbacks, emoji loading, fragment effects,
 * media3 event dispatch, Room query interception and several app screens. All fields are final, so
 * each run of one instance makes the same call with the same object references.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.location.GnssMeasurementsEvent;
import android.location.GnssStatus;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import androidx.core.location.E_2;
import androidx.core.location.GnssStatusCompat;
import androidx.core.location.t_2;
import androidx.core.location.w_2;
import androidx.emoji2.text.EmojiCompat;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.DefaultSpecialEffectsController$startAnimations$3;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.P_2;
import androidx.media3.exoplayer.X_2;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.exoplayer.video.VideoSink;
import androidx.room.QueryInterceptorDatabase;
import com.elsadex.bluetooth.InstaxServiceStatus;
import com.elsadex.bluetooth.util.ResultCode;
import com.elsadex.instaxbo19.components.LiveView;
import com.elsadex.instaxbo19.components.LiveView$captureClicked$1;
import com.elsadex.instaxbo19.databinding.ActivityEcThumbnailSelectionBinding;
import com.elsadex.instaxbo19.databinding.ActivityEcVideoPreviewBinding;
import com.elsadex.instaxbo19.databinding.EcActivityOpeningAndEndCreditBinding;
import com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit.util.ECBackgroundVideoEditHelper;
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity;
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity$registerAutoTransferCallbackForErrors$1;
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity$registerAutoTransferCallbackForErrors$2;
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.TextEditor;
import com.elsadex.instaxbo19.evocinema.ui.directprint.video.ECVideoPreviewActivity;
import com.elsadex.instaxbo19.evocinema.ui.directprint.video.ECVideoPreviewActivity$loadVideoPlayer$2$2;
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.ECGalleryNewActivity;
import com.elsadex.instaxbo19.evocinema.ui.project.credit.ECOpeningAndEndCreditActivity;
import com.elsadex.instaxbo19.evocinema.ui.project.credit.ECThumbnailSelectionActivity;
import com.elsadex.instaxbo19.evocinema.ui.project.credit.ECThumbnailSelectionActivity$loadVideoPlayer$2$3;
import com.elsadex.wifi.enums.InstaxWifiServiceStatus;
import com.elsadex.wifi.enums.WifiResultCode;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/* Runs one of several callbacks, chosen by kind, with a target and two arguments. */
public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 have their own cases, and every other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;
    /**
     * Second slot handed to the chosen call. Its required type depends on kind, for example an
     * Executor for kinds 2 to 4.
     */
    public final Object firstArgument;
    /**
     * Last slot handed to the chosen call. Kind 1 passes it on uncast as a plain Object, and every
     * other branch casts it first.
     */
    public final Object secondArgument;
    /**
     * Passed first to every call except kind 1, where it goes second as the Runnable.
     */
    public final Object target;

    /**
     * Casts the slots to the types the selected case needs and makes exactly one call. A
     * mismatched object throws ClassCastException here, on the running thread, not where the
     * runnable was built, while null slots pass every cast.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 takes the target as a ListenableFuture, firstArgument as a SettableFuture and
            // the last slot as an AsyncFunction.
            case 0:
                Util.c((ListenableFuture) this.target, (SettableFuture) this.firstArgument, (AsyncFunction) this.secondArgument);
                return;
            // The SettableFuture goes first and the Runnable target second. The three-argument
            // constructor builds exactly this kind.
            case 1:
                Runnable runnable = (Runnable) this.target;
                Util.a((SettableFuture) this.firstArgument, runnable, this.secondArgument);
                return;
            // Kinds 2, 3 and 4 share one shape: an Executor in firstArgument, plus a GNSS
            // measurement event, a GnssStatusCompat or a platform GnssStatus in the last slot.
            case 2:
                GnssMeasurementsEvent gnssMeasurementsEvent = (GnssMeasurementsEvent) this.secondArgument;
                t_2.a((t_2) this.target, (Executor) this.firstArgument, gnssMeasurementsEvent);
                return;
            case 3:
                GnssStatusCompat gnssStatusCompat = (GnssStatusCompat) this.secondArgument;
                w_2.d((w_2) this.target, (Executor) this.firstArgument, gnssStatusCompat);
                return;
            case 4:
                GnssStatus gnssStatus = (GnssStatus) this.secondArgument;
                E_2.d((E_2) this.target, (Executor) this.firstArgument, gnssStatus);
                return;
            // Takes an emoji2 MetadataRepoLoaderCallback together with a ThreadPoolExecutor.
            case 5:
                androidx.emoji2.text.l_2.a((androidx.emoji2.text.l_2) this.target, (EmojiCompat.MetadataRepoLoaderCallback) this.firstArgument, (ThreadPoolExecutor) this.secondArgument);
                return;
            // Kinds 6 to 8 involve fragment special-effects controllers. For kind 6 the target
            // must be a List and the controller rides in the last slot, while for kind 8 the
            // controller is the target.
            case 6:
                DefaultSpecialEffectsController.c((List) this.target, (SpecialEffectsController.Operation) this.firstArgument, (DefaultSpecialEffectsController) this.secondArgument);
                return;
            case 7:
                DefaultSpecialEffectsController.i((FragmentTransitionImpl) this.target, (View) this.firstArgument, (Rect) this.secondArgument);
                return;
            case 8:
                DefaultSpecialEffectsController$startAnimations$3.a((DefaultSpecialEffectsController) this.target, (View) this.firstArgument, (androidx.fragment.app.g_2) this.secondArgument);
                return;
            case 9:
                P_2.a((P_2) this.target, (ImmutableList.Builder) this.firstArgument, (MediaSource.MediaPeriodId) this.secondArgument);
                return;
            case 10:
                X_2.k((X_2) this.target, (Pair) this.firstArgument, (Exception) this.secondArgument);
                return;
            // Kinds 11 and 18 take the same Format and DecoderReuseEvaluation pair, but go to the
            // audio and the video event dispatcher respectively.
            case 11:
                AudioRendererEventListener.EventDispatcher.h((AudioRendererEventListener.EventDispatcher) this.target, (Format) this.firstArgument, (DecoderReuseEvaluation) this.secondArgument);
                return;
            case 12:
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) this.target, (DrmSessionEventListener) this.firstArgument, (Exception) this.secondArgument);
                return;
            case 13:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) this.target, (MediaSourceEventListener) this.firstArgument, (MediaLoadData) this.secondArgument);
                return;
            case 14:
                androidx.media3.exoplayer.source.ads.c_2.a((androidx.media3.exoplayer.source.ads.c_2) this.target, (MediaSource.MediaPeriodId) this.firstArgument, (IOException) this.secondArgument);
                return;
            case 15:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) this.target, (ImmutableMap) this.firstArgument, (Timeline) this.secondArgument);
                return;
            // Kinds 16 and 17 both call into CompositingVideoSinkProvider but place the
            // VideoSink.Listener differently. For 16 it is the target, and for 17 it is
            // firstArgument, with the provider itself as the target.
            case 16:
                CompositingVideoSinkProvider.e((VideoSink.Listener) this.target, (androidx.media3.exoplayer.video.e_2) this.firstArgument, (VideoSize) this.secondArgument);
                return;
            case 17:
                CompositingVideoSinkProvider.a((CompositingVideoSinkProvider) this.target, (VideoSink.Listener) this.firstArgument, (VideoFrameProcessingException) this.secondArgument);
                return;
            case 18:
                VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher) this.target, (Format) this.firstArgument, (DecoderReuseEvaluation) this.secondArgument);
                return;
            // Kinds 19 and 20 pass a String together with either an Object array (kind 19) or a
            // List (kind 20), so callers must match the container to the kind.
            case 19:
                QueryInterceptorDatabase.g((QueryInterceptorDatabase) this.target, (String) this.firstArgument, (Object[]) this.secondArgument);
                return;
            case 20:
                QueryInterceptorDatabase.d((QueryInterceptorDatabase) this.target, (String) this.firstArgument, (List) this.secondArgument);
                return;
            // Kinds 21 and 22 each hand over two Function0 callbacks, with a LiveView or a Bitmap
            // in the target slot.
            case 21:
                LiveView$captureClicked$1.playFlickerWhenReady((LiveView) this.target, (Function0) this.firstArgument, (Function0) this.secondArgument);
                return;
            case 22:
                ECBackgroundVideoEditHelper.renderContrastingImage((Bitmap) this.target, (Function0) this.firstArgument, (Function0) this.secondArgument);
                return;
            // Kinds 23 and 24 pair a service status with its result code, from the bluetooth
            // package for 23 and the wifi package for 24, and pass both with the activity.
            case 23:
                ECBaseActivity$registerAutoTransferCallbackForErrors$1.onErrorBridge((ECBaseActivity) this.target, (InstaxServiceStatus) this.firstArgument, (ResultCode) this.secondArgument);
                return;
            case 24:
                InstaxWifiServiceStatus instaxWifiServiceStatus = (InstaxWifiServiceStatus) this.firstArgument;
                ECBaseActivity$registerAutoTransferCallbackForErrors$2.onErrorBridge((ECBaseActivity) this.target, instaxWifiServiceStatus, (WifiResultCode) this.secondArgument);
                return;
            case 25:
                TextEditor.updateTextLayoutSize((TextEditor) this.target, (FrameLayout) this.firstArgument, (View) this.secondArgument);
                return;
            // The target here is a Kotlin Ref.FloatRef, the holder a lambda uses for a captured
            // mutable float, so the call shares that float with the code that built this runnable.
            // The default branch uses the same shape.
            case 26:
                ECVideoPreviewActivity$loadVideoPlayer$2$2.updatePlaybackPosition((Ref.FloatRef) this.target, (ECVideoPreviewActivity) this.firstArgument, (ActivityEcVideoPreviewBinding) this.secondArgument);
                return;
            case 27:
                ECGalleryNewActivity.showTransferringTextStatic((ECGalleryNewActivity) this.target, (String) this.firstArgument, (String) this.secondArgument);
                return;
            case 28:
                ECOpeningAndEndCreditActivity.resetPlayerWithMediaItems((ECOpeningAndEndCreditActivity) this.target, (ArrayList) this.firstArgument, (EcActivityOpeningAndEndCreditBinding) this.secondArgument);
                return;
            // Reached by kind 29 and by any value outside 0 to 28. An unknown kind therefore still
            // makes this call rather than doing nothing, and throws ClassCastException if the
            // slots hold other types.
            default:
                ECThumbnailSelectionActivity$loadVideoPlayer$2$3.seekToScrolledPosition((Ref.FloatRef) this.target, (ECThumbnailSelectionActivity) this.firstArgument, (ActivityEcThumbnailSelectionBinding) this.secondArgument);
                return;
        }
    }

    /**
     * A shortcut for kind 1 with a different parameter order: new CallbackRunnable(f, r, x) holds
     * the same values as new CallbackRunnable(r, 1, f, x).
     */
    public CallbackRunnable(SettableFuture settableFuture, Runnable runnable, Object obj) {
        this.kind = 1;
        this.firstArgument = settableFuture;
        this.target = runnable;
        this.secondArgument = obj;
    }

    /**
     * The general constructor, with kind as the second parameter. Kind is not range-checked, so
     * any int is stored and unknown values reach the default branch.
     */
    public CallbackRunnable(Object target, int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = target;
        this.firstArgument = obj;
        this.secondArgument = obj2;
    }
}
