/*
 * Adapts one small object to many unrelated callback interfaces from media playback, fragments,
 * text input, HTTP, in-app messaging and data transport. It stores a target and a kind code. Each
 * interface method casts the target to the type it needs and forwards it, with the callback
 * arguments, to a static helper. Only invoke(Object) and accept branch on kind; every other method
 * ignores it. The target must therefore match the cast in whichever method is called, or that call
 * throws ClassCastException.
 */
package app.media.listeners;

import android.os.Bundle;
import android.view.Display;
import android.view.View;

import androidx.core.app.SharedElementCallback;
import androidx.core.app.h_2;
import androidx.core.os.CancellationSignal;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.C_2;
import androidx.media3.exoplayer.K_2;
import androidx.media3.exoplayer.M_2;
import androidx.media3.exoplayer.N_2;
import androidx.media3.exoplayer.O_2;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.e_2;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.mediacodec.u_2;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector$TrackInfo$Factory;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper;
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper$DisplayHelper$Listener;
import androidx.media3.exoplayer.y_2;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import com.google.android.datatransport.Transport;
import com.google.common.collect.ImmutableList;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.List;

import kotlin.jvm.functions.Function2;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

public final class CallbackDispatcher implements FlowableOnSubscribe, ProgramaticContextualTriggers.Listener, MetricsLoggerClient.EngagementMetricsLoggerInterface, EventListener.Factory, BinarySearchSeeker.SeekTimestampConverter, SharedElementCallback.OnSharedElementsReadyListener, InputConnectionCompat.OnCommitContentListener, FragmentResultListener, CancellationSignal.OnCancelListener, ListenerSet.Event, ListenerSet.IterationFinishedEvent, M_2, Consumer, u_2, RequirementsWatcher.Listener, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory, DefaultTrackSelector$TrackInfo$Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper$DisplayHelper$Listener
{
    /**
     * Picks the branch in invoke(Object) and accept(Object): for example, kind 15 makes invoke
     * treat the target as Metadata, and kind 28 makes accept treat it as a SubtitleExtractor.
     */
    public final int kind;
    /**
     * Fixed at construction and cast anew on every callback, so its runtime type decides which
     * methods can run without a ClassCastException.
     */
    public final Object target;
    
    /**
     * The target comes before the kind, and nothing is checked, so a wrong type only shows up when
     * a callback runs.
     */
    public CallbackDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    /**
     * The target must be FlacStreamMetadata; the time is handed to its getSampleNumber and that
     * result is returned.
     */
    @Override
    public final long timeUsToTargetTime(final long n) {
        return ((FlacStreamMetadata)this.target).getSampleNumber(n);
    }
    
    /**
     * o is each Player.Listener being notified, and kind decides the payload type and the helper.
     * Kinds 9 and 11 to 17 have their own branches. Any other kind, 10 included, falls to the
     * default and treats the target as DeviceInfo.
     */
    @Override
    public final void invoke(final Object o) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            default: {
                y_2.f((DeviceInfo)target, (Player.Listener)o);
                return;
            }
            case 17: {
                y_2.e((VideoSize)target, (Player.Listener)o);
                return;
            }
            case 16: {
                y_2.b((List)target, (Player.Listener)o);
                return;
            }
            case 15: {
                y_2.c((Metadata)target, (Player.Listener)o);
                return;
            }
            case 14: {
                // Here the target is a y_2 instance, not a payload value.
                y_2.h((y_2)target, (Player.Listener)o);
                return;
            }
            case 13: {
                y_2.d((CueGroup)target, (Player.Listener)o);
                return;
            }
            case 12: {
                C_2.v((TrackSelectionParameters)target, (Player.Listener)o);
                return;
            }
            case 11: {
                C_2.s((AudioAttributes)target, (Player.Listener)o);
                return;
            }
            // Kind 9 goes to SimpleBasePlayer instead of y_2 or C_2, with the target cast to
            // Tracks.
            case 9: {
                SimpleBasePlayer.d((Tracks)target, (Player.Listener)o);
                return;
            }
        }
    }
    
    /**
     * The target is cast to the platform listener type, not the androidx type this class
     * implements.
     */
    @Override
    public final void onSharedElementsReady() {
        h_2.a((android.app.SharedElementCallback.OnSharedElementsReadyListener) ((CallbackDispatcher) this).target);
    }
    
    /**
     * The request key and result bundle go, with the target as a Kotlin Function2, to
     * FragmentKt.a.
     */
    @Override
    public void onFragmentResult(final String s, final Bundle bundle) {
        FragmentKt.a((Function2) ((CallbackDispatcher) this).target, s, bundle);
    }
    
    /**
     * The default branch adds each CuesWithTiming to the target ImmutableList.Builder, so any kind
     * other than 20 or 28 collects cues there. In kind 20 the roles are reversed: the target is a
     * Throwable, and o is the event dispatcher.
     */
    @Override
    public final void accept(final Object o) {
        final int kind = this.kind;
        final Object e = ((CallbackDispatcher) this).target;
        switch (kind) {
            default: {
                ((ImmutableList.Builder) e).add((CuesWithTiming)o);
                return;
            }
            case 28: {
                SubtitleExtractor.a((SubtitleExtractor) e, (CuesWithTiming)o);
                return;
            }
            case 20: {
                e_2.a((Throwable) e, (DrmSessionEventListener.EventDispatcher)o);
                return;
            }
        }
    }
    
    /**
     * Hands the event bytes and the target Transport to TransportClientModule.a.
     */
    @Override
    public void logEvent(final byte[] array) {
        TransportClientModule.a((Transport) ((CallbackDispatcher) this).target, array);
    }
    
    /**
     * Runs for each subscriber to the Flowable, handing the target module and that subscriber's
     * emitter to the helper.
     */
    @Override
    public void subscribe(final FlowableEmitter flowableEmitter) {
        ProgrammaticContextualTriggerFlowableModule.b((ProgrammaticContextualTriggerFlowableModule) ((CallbackDispatcher) this).target, flowableEmitter);
    }
    
    @Override
    public void onCancel() {
        SpecialEffectsController.Operation.a((SpecialEffectsController.Operation) ((CallbackDispatcher) this).target);
    }
    
    /**
     * The target must be a K_2, and the N_2 returned is the helper's result, passed on unchanged.
     */
    @Override
    public N_2 create(final O_2 o, final long n) {
        return K_2.a((K_2)((CallbackDispatcher) this).target, o, n);
    }
    
    /**
     * The target is DefaultTrackSelector.Parameters; the index, track group and int array go with
     * it to DefaultTrackSelector.c, and its list is returned.
     */
    @Override
    public List create(final int n, final TrackGroup trackGroup, final int[] array) {
        return DefaultTrackSelector.c((DefaultTrackSelector.Parameters)((CallbackDispatcher) this).target, n, trackGroup, array);
    }
    
    /**
     * The target manager, the watcher and the new state value go to DownloadManager.a.
     */
    @Override
    public void onRequirementsStateChanged(final RequirementsWatcher requirementsWatcher, final int n) {
        DownloadManager.a((DownloadManager) ((CallbackDispatcher) this).target, requirementsWatcher, n);
    }
    
    @Override
    public final void onDefaultDisplayChanged(final Display display) {
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) ((CallbackDispatcher) this).target, display);
    }
    
    /**
     * The target is the Format being matched, and o must be a MediaCodecInfo; the score is the
     * result of MediaCodecUtil.c.
     */
    @Override
    public int getScore(final Object o) {
        return MediaCodecUtil.c((Format) ((CallbackDispatcher) this).target, (MediaCodecInfo)o);
    }
    
    /**
     * Each call builds a new extractor from the target ExtractorsFactory and the given PlayerId.
     */
    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(final PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) ((CallbackDispatcher) this).target, playerId);
    }
    
    /**
     * The three progress values keep the order in which they were received.
     */
    @Override
    public final void onProgress(final long n, final long n2, final long n3) {
        ProgressiveDownloader.a((ProgressiveDownloader) ((CallbackDispatcher) this).target, n, n2, n3);
    }
    
    /**
     * The target must be a View, and the helper's boolean is returned as is.
     */
    @Override
    public boolean onCommitContent(final InputContentInfoCompat inputContentInfoCompat, final int n, final Bundle bundle) {
        return InputConnectionCompat.a((View) ((CallbackDispatcher) this).target, inputContentInfoCompat, n, bundle);
    }
    
    /**
     * OkHttp asks for a listener per Call; this returns Util.a's result for the target
     * EventListener and that call.
     */
    @Override
    public EventListener create(final Call call) {
        return Util.a((EventListener) ((CallbackDispatcher) this).target, call);
    }
    
    /**
     * Runs once per listener with the FlagSet of events gathered in that round, together with the
     * target SimpleBasePlayer.
     */
    @Override
    public void invoke(final Object o, final FlagSet set) {
        SimpleBasePlayer.t((SimpleBasePlayer) ((CallbackDispatcher) this).target, (Player.Listener)o, set);
    }
    
    /**
     * Here the target is itself a FlowableEmitter, and it receives the trigger name through the
     * helper.
     */
    @Override
    public final void onEventTrigger(final String s) {
        ProgrammaticContextualTriggerFlowableModule.a((FlowableEmitter) ((CallbackDispatcher) this).target, s);
    }
    
    /**
     * The target must be a RandomTrackSelection.Factory; the definition is passed along with it.
     */
    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(final ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) ((CallbackDispatcher) this).target, definition);
    }
}
