package com.elsadex.instaxbo19.evocinema.ui.top.activity;

import android.app.Dialog;
import android.app.job.JobParameters;
import android.bluetooth.BluetoothDevice;
import android.net.Uri;
import android.view.View;

import com.elsadex.bluetooth.BTConnectionError;
import com.elsadex.bluetooth.models.InstaxPrinterInfo;
import com.elsadex.bluetooth.util.ResultCode;
import com.elsadex.instaxbo19.dialog.ProgressDialog;
import com.elsadex.instaxbo19.evocinema.ui.top.fragment.TopGalleryFragment;
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.ECVideoPrintActivity;
import com.elsadex.instaxbo19.ui.BaseActivity;
import com.elsadex.instaxbo19.ui.MainActivity;
import com.elsadex.instaxbo19.ui.MenuSelectionAction;
import com.elsadex.instaxbo19.ui.editscreen.EditScreenActivity;
import com.elsadex.instaxbo19.ui.remotemode.RemoteModeFragment;
import com.elsadex.instaxbo19.ui.remotemode.RemoteModeFragment$startLiveView$1;
import com.elsadex.instaxbo19.ui.settings.DeviceSettingsActivity;
import com.elsadex.instaxbo19.ui.settings.SettingsFragment;
import com.elsadex.instaxbo19.ui.settings.SettingsFragment$createTxFirmwareData$updateFw$3;
import com.elsadex.instaxbo19.ui.smartprint.ResizedUriHandler;
import com.elsadex.instaxbo19.ui.smartprint.SmartPrintFragment;
import com.elsadex.instaxbo19.ui.smartprint.SmartPrintFragment$onDialogOkAction$sendImage$1;
import com.elsadex.instaxbo19.util.MenuItem;
import com.elsadex.instaxbo19.util.extensions.ViewExtensions;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.base.Supplier;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.common.collect.ImmutableCollection;
import com.google.common.util.concurrent.Callables;
import com.google.common.util.concurrent.a0_2;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.events.Event;
import com.google.firebase.inappmessaging.internal.AbtIntegrationHelper;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

/**
 * One Runnable type that stores a target and an argument and routes them by id to one of many
 * static handlers. Both stored objects must have the runtime types the chosen id expects.
 */
public final class DispatchRunnable implements Runnable {

    public final int id;
    public final Object target;
    public final Object argument;

    /**
     * Parameter order is target, argument, id. For each id, the casts in run() decide which types
     * both objects must have.
     */
    public DispatchRunnable(Object target, Object argument, int id) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // A mismatch between the id and the stored types shows up only when run() executes, as
        // ClassCastException, and never when the runnable is built.
        int i = this.id;
        if (i == 0) {
            GotoDirectPrintCallback.postGotoDirectPrint((ECTopScreenActivity) this.target, (Uri) this.argument);
        } else if (i == 1) {
            TopGalleryFragment.applyMediaItemList((TopGalleryFragment) this.target, (List) this.argument);
        } else if (i == 2) {
            ECVideoPrintActivity.applyImagePath((ECVideoPrintActivity) this.target, (Uri) this.argument);
        } else if (i == 3) {
            BaseActivity.showErrorToast((BaseActivity) this.target, (BTConnectionError) this.argument);
        } else if (i == 4) {
            MainActivity.setTitleText((MainActivity) this.target, (String) this.argument);
        } else if (i == 5) {
            // For ids 5, 12 and 16 the roles are reversed: target holds the data object, and
            // argument holds the activity, fragment or dialog owner.
            MainActivity.updateStatusBarWithPrinterInfo((InstaxPrinterInfo) this.target, (MainActivity) this.argument);
        } else if (i == 6) {
            MainActivity.retryCheckAndUpdateStatusBar((MainActivity) this.target, (Function0) this.argument);
        } else if (i == 7) {
            MenuSelectionAction.onMenuSelected((MainActivity) this.target, (MenuItem) this.argument);
        } else if (i == 8) {
            EditScreenActivity.setImagePath((EditScreenActivity) this.target, (Uri) this.argument);
        } else if (i == 9) {
            RemoteModeFragment$startLiveView$1.dispatchLiveViewData((RemoteModeFragment) this.target, (byte[]) this.argument);
        } else if (i == 10) {
            RemoteModeFragment$startLiveView$1.handleInvalidResponse((RemoteModeFragment) this.target, (ResultCode) this.argument);
        } else if (i == 11) {
            DeviceSettingsActivity.handleDeviceConnected((DeviceSettingsActivity) this.target, (BluetoothDevice) this.argument);
        } else if (i == 12) {
            DeviceSettingsActivity.handleConnectionError((BTConnectionError) this.target, (DeviceSettingsActivity) this.argument);
        } else if (i == 13) {
            SettingsFragment.cancelFirmwareUpdate((SettingsFragment) this.target, (Dialog) this.argument);
        } else if (i == 14) {
            // Both objects are dialogs here, and their order follows the handler's parameters.
            SettingsFragment$createTxFirmwareData$updateFw$3.dismissAndShowWaiting((Dialog) this.target, (Dialog) this.argument);
        } else if (i == 15) {
            ResizedUriHandler.applyResizedImage((SmartPrintFragment) this.target, (Uri) this.argument);
        } else if (i == 16) {
            SmartPrintFragment$onDialogOkAction$sendImage$1.showSendingDoneMessage((ProgressDialog) this.target, (SmartPrintFragment) this.argument);
        } else if (i == 17) {
            ViewExtensions.hideWithCallback((View) this.target, (Function0) this.argument);
        } else if (i == 18) {
            // Ids 18 to 28 forward to library helpers from datatransport, Material, Guava and
            // Firebase, using the same target-then-argument convention.
            JobInfoSchedulerService.a((JobInfoSchedulerService) this.target, (JobParameters) this.argument);
        } else if (i == 19) {
            com.google.android.material.datepicker.h_2.b((com.google.android.material.datepicker.h_2) this.target, (String) this.argument);
        } else if (i == 20) {
            RemovalListeners.a((RemovalListener) this.target, (RemovalNotification) this.argument);
        } else if (i == 21) {
            a0_2.a((a0_2) this.target, (ImmutableCollection) this.argument);
        } else if (i == 22) {
            Callables.a((Supplier) this.target, (Runnable) this.argument);
        } else if (i == 23) {
            ComponentRuntime.b((com.google.firebase.components.o_2) this.target, (Provider) this.argument);
        } else if (i == 24) {
            ComponentRuntime.d((com.google.firebase.components.n_2) this.target, (Provider) this.argument);
        } else if (i == 25) {
            com.google.firebase.components.m_2.a((Map.Entry) this.target, (Event) this.argument);
        } else if (i == 26) {
            com.google.firebase.concurrent.a_2.a((com.google.firebase.concurrent.a_2) this.target, (Runnable) this.argument);
        } else if (i == 27) {
            com.google.firebase.concurrent.e_2.d((Callable) this.target, (com.google.firebase.concurrent.g_2) this.argument);
        } else if (i != 28) {
            AbtIntegrationHelper.a((AbtIntegrationHelper) this.target, (ArrayList) this.argument);
        } else {
            com.google.firebase.concurrent.k_2.a((com.google.firebase.concurrent.k_2) this.target, (Runnable) this.argument);
        }
    }
}
