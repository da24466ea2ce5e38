/*
 * One class implements many unrelated callback interfaces, and each method forwards its arguments
 * to a static function. The int kind given at construction picks the target only in parse, apply,
 * fromBundle and getInterpolation. Those methods map some kinds to specific targets (parse 0 to 7,
 * apply 11, fromBundle 9, 10, 27 and 28, getInterpolation 17 to 22) and send every other kind to a
 * default target. The remaining methods ignore kind, so all instances behave the same there.
 */
package app.convert;

import app.upload.MediaUploadUrlErrorHandler;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.JsonReader;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.DifferentialMotionFlingController;
import androidx.core.view.i_2;
import androidx.core.view.j_2;
import androidx.databinding.I_2;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.c_2;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Bundleable;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder;
import androidx.media3.exoplayer.image.ImageDecoderException;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;

public final class DispatchAdapter implements JsonParser, Bundleable.Creator, Transformer, CacheKeyFactory, BitmapFactoryImageDecoder.BitmapDecoder, OnSuccessListener, TransportScheduleCallback, Interpolator, j_2, i_2, c_2 {
    /**
     * Read-only after construction, so an instance always dispatches to the same targets.
     */
    public final int kind;

    public DispatchAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        // Kinds 0 to 7 each map to one reader, and every other kind, negative ones included, reads
        // with a. For example, an instance built with kind 11 for apply would parse with a here.
        return switch (kind) {
            case 0 -> CrashlyticsReportJsonTransform.c(jsonReader);
            case 1 -> CrashlyticsReportJsonTransform.b(jsonReader);
            case 2 -> CrashlyticsReportJsonTransform.d(jsonReader);
            case 3 -> CrashlyticsReportJsonTransform.h(jsonReader);
            case 4 -> CrashlyticsReportJsonTransform.i(jsonReader);
            case 5 -> CrashlyticsReportJsonTransform.f(jsonReader);
            case 6 -> CrashlyticsReportJsonTransform.e(jsonReader);
            case 7 -> CrashlyticsReportJsonTransform.g(jsonReader);
            default -> CrashlyticsReportJsonTransform.a(jsonReader);
        };
    }

    @Override
    public Object apply(Object obj) {
        // Only kind 11 treats obj as a CrashlyticsReport. Any other kind casts obj to byte[], so a
        // report passed with another kind throws ClassCastException.
        return switch (kind) {
            case 11 -> DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            default -> TransportClientModule.b((byte[]) obj);
        };
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        // Does not consult kind, so every instance builds the same key for a given DataSpec.
        return CacheKeyFactory.a(dataSpec);
    }

    @Override
    public void calculateFlingVelocityThresholds(Context context, int[] xyvectors, MotionEvent event, int scrollAxis) {
        // All four arguments are forwarded unchanged, and kind plays no part.
        DifferentialMotionFlingController.a(context, xyvectors, event, scrollAxis);
    }

    @Override
    public I_2 create(ViewDataBinding viewDataBinding, int layoutId, ReferenceQueue queue) {
        return ViewDataBindingKtx.a(viewDataBinding, layoutId, queue);
    }

    @Override // androidx.media3.exoplayer.image.BitmapFactoryImageDecoder.BitmapDecoder
    public Bitmap decode(byte[] data, int length) throws ImageDecoderException {
        // Any ImageDecoderException from the target propagates to the caller.
        return BitmapFactoryImageDecoder.Factory.a(data, length);
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // Kinds 9 and 10 read text cues, and 27 and 28 read ad playback state. Any other kind,
        // including 0, returns AudioAttributes rather than failing.
        return switch (kind) {
            case 9 -> androidx.media3.common.text.Cue.fromBundle(bundle);
            case 10 -> androidx.media3.common.text.CueGroup.fromBundle(bundle);
            case 27 -> AdPlaybackState.fromBundle(bundle);
            case 28 -> AdPlaybackState.AdGroup.fromBundle(bundle);
            default -> AudioAttributes.fromBundle(bundle);
        };
    }

    @Override
    public float getCurrentVelocity(VelocityTracker velocityTracker, MotionEvent ev, int scrollAxis) {
        float f;
        f = DifferentialMotionFlingController.b(velocityTracker, ev, scrollAxis);
        return f;
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float x) {
        // Kinds 17 to 22 select six curves, and any other kind uses b. For example, kind 23 and
        // kind 0 both interpolate with b.
        switch (this.kind) {
            case 17:
                return Transition.a(x);
            case 18:
                return Transition.h(x);
            case 19:
                return Transition.f(x);
            case 20:
                return Transition.e(x);
            case 21:
                return Transition.c(x);
            case 22:
                return Transition.g(x);
            default:
                return Transition.b(x);
        }
    }

    @Override
    public void onSchedule(Exception e) {
        // The exception is passed on as is, so the handler decides what its value means.
        MediaUploadUrlErrorHandler.handleScheduleResult(e);
    }

    @Override
    public void onSuccess(Object result) {
        // Casts result to String, so a task with any other result type throws ClassCastException
        // here.
        FirebaseInAppMessaging.b((String) result);
    }
}
