package com.elsadex.instaxbo19.evocinema.ui.remoteshoot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ProgressBar;
import com.elsadex.bluetooth.InstaxServiceStatus;
import com.elsadex.bluetooth.util.ResultCode;
import com.elsadex.instaxbo19.databinding.NotificationItemBinding;
import com.elsadex.instaxbo19.event.Events;
import com.elsadex.instaxbo19.evocinema.ui.settings.firmware.CustomFirmwareDialog;
import com.elsadex.instaxbo19.evocinema.ui.settings.firmware.FirmwareUpdateHandler;
import com.elsadex.instaxbo19.evocinema.ui.top.activity.ECTopScreenActivity;
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.ECVideoPrintActivity;
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.ECVideoPrintPrintCallBacks;
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.components.PhotoComponent;
import com.elsadex.instaxbo19.ui.MainActivity;
import com.elsadex.instaxbo19.ui.MainActivityUrlUploadCallBack;
import com.elsadex.instaxbo19.ui.notification.NotificationViewHolder;
import com.elsadex.instaxbo19.ui.remotemode.RemoteModeFragment;
import com.elsadex.instaxbo19.ui.remotemode.RemoteModeFragmentStartLiveView;
import com.elsadex.instaxbo19.ui.settings.DeviceSettingsActivity;
import com.elsadex.instaxbo19.ui.settings.DeviceSettingsActivityOnConnected;
import com.elsadex.instaxbo19.util.ECUpdateType;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.DeveloperListenerManager;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import retrofit2.Callback;
import retrofit2.Response;

/* Runnable that forwards its three stored objects to one of several static callbacks, chosen by kind. */
public final class ActionRunnable implements Runnable {

    /**
     * Each slot's meaning depends on kind, and owner is not always the receiver: kinds 3 and 5
     * store an ECUpdateType or a Uri there. run casts each slot to its branch's type, so a
     * mismatch throws ClassCastException only when run executes.
     */
    public final Object owner;
    public final Object first;
    public final Object second;

    public final int kind;

    /**
     * The arguments are stored without any type check. kind alone selects the branch in run.
     */
    public ActionRunnable(Object owner, int kind, Object first, Object second) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Kinds 0 to 16 each have their own branch. Kind 17 and every value outside 0 to 17 fall
        // through to the retrofit2 branches at the end.
        int kind = this.kind;
        if (kind == 0) {
            ECRemoteShootActivity.retryShootingModeUpdate((ECRemoteShootActivity) this.owner, (Events.ECCameraConnectionEvent) this.first, (Ref.IntRef) this.second);
            return;
        }
        if (kind == 1) {
            ECRemoteShootActivityStartLiveView.handleCompleted((InstaxServiceStatus) this.first, (ResultCode) this.second, (ECRemoteShootActivity) this.owner);
            return;
        }
        if (kind == 2) {
            FirmwareUpdateHandler.dismissAndReportConnectionLost((CustomFirmwareDialog) this.owner, (FirmwareUpdateHandler) this.first, (Activity) this.second);
            return;
        }
        if (kind == 3) {
            ECTopScreenActivity.postFirmwareOrAppVersionUpdate((ECUpdateType) this.owner, (ECTopScreenActivity) this.first, (String) this.second);
            return;
        }
        if (kind == 4) {
            ECVideoPrintPrintCallBacks.runCompletedErrorDialog((ECVideoPrintActivity) this.owner, (InstaxServiceStatus) this.first, (ResultCode) this.second);
            return;
        }
        if (kind == 5) {
            PhotoComponent.setImageUriOnLoad((Uri) this.owner, (PhotoComponent) this.first, (Function0) this.second);
            return;
        }
        if (kind == 6) {
            MainActivityUrlUploadCallBack.relaySoundCheckiReceived((ProgressBar) this.owner, (MainActivity) this.first, (Ref.ObjectRef) this.second);
            return;
        }
        if (kind == 7) {
            // The arguments are read out of slot order here: second is the IntRef, owner the
            // MainActivity and first the BooleanRef. This matches the three-argument constructor
            // below.
            MainActivityUrlUploadCallBack.relayImageReceivingStarted((Ref.IntRef) this.second, (MainActivity) this.owner, (Ref.BooleanRef) this.first);
            return;
        }
        if (kind == 8) {
            NotificationViewHolder.bindDescriptionText((NotificationViewHolder) this.owner, (String) this.first, (NotificationItemBinding) this.second);
            return;
        }
        if (kind == 9) {
            RemoteModeFragmentStartLiveView.processCapturedImage((RemoteModeFragment) this.owner, (Bitmap) this.first, (RemoteModeFragmentStartLiveView) this.second);
            return;
        }
        if (kind == 10) {
            RemoteModeFragmentStartLiveView.handleCompleted((RemoteModeFragment) this.owner, (InstaxServiceStatus) this.first, (ResultCode) this.second);
            return;
        }
        if (kind == 11) {
            DeviceSettingsActivityOnConnected.handleInitCompleted((DeviceSettingsActivity) this.owner, (InstaxServiceStatus) this.first, (ResultCode) this.second);
            return;
        }
        if (kind == 12) {
            // Kinds 12 to 17 and the fallback forward to library callbacks. Their slots must hold
            // exactly the library types cast in each branch.
            Utils.e((Callable) this.owner, (Executor) this.first, (TaskCompletionSource) this.second);
            return;
        }
        if (kind == 13) {
            DeveloperListenerManager.a((com.google.firebase.inappmessaging.internal.i_2) this.owner, (InAppMessage) this.first, (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason) this.second);
            return;
        }
        if (kind == 14) {
            DeveloperListenerManager.b((com.google.firebase.inappmessaging.internal.g_2) this.owner, (InAppMessage) this.first, (Action) this.second);
            return;
        }
        if (kind == 15) {
            EnhancedIntentService.a((EnhancedIntentService) this.owner, (Intent) this.first, (TaskCompletionSource) this.second);
            return;
        }
        if (kind == 16) {
            ConfigGetParameterHandler.a((BiConsumer) this.owner, (String) this.first, (ConfigContainer) this.second);
        } else if (kind != 17) {
            // Reached by any kind not matched above other than 17, including negative values and
            // values above 17. second must then be a Throwable.
            retrofit2.o_2.a((retrofit2.o_2) this.owner, (Callback) this.first, (Throwable) this.second);
        } else {
            retrofit2.o_2.b((retrofit2.o_2) this.owner, (Callback) this.first, (Response) this.second);
        }
    }

    /**
     * Shorthand for kind 7. The IntRef is stored in second and the BooleanRef in first, as run
     * expects.
     */
    public ActionRunnable(Ref.IntRef intRef, MainActivity mainActivity, Ref.BooleanRef booleanRef) {
        this(mainActivity, 7, booleanRef, intRef);
    }

    /**
     * Shorthand for kind 1. The activity becomes owner so run can pass it last to handleCompleted.
     */
    public ActionRunnable(InstaxServiceStatus instaxServiceStatus, ResultCode resultCode, ECRemoteShootActivity activity) {
        this(activity, 1, instaxServiceStatus, resultCode);
    }
}
