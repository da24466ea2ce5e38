/*
 * Routes many unrelated callback interfaces through one class. Each instance holds a target object
 * and an integer selector. Every method with more than one case switches on the selector to choose
 * which helper receives the target, cast to the type that branch expects. A caller builds the
 * instance with the selector that matches the interface it will be registered as, and the later
 * callback lands in that branch. onAnimationEnd, onComplete and perform ignore the selector. Both
 * fields are final, so routing is fixed at construction.
 */
package com.elsadex.instaxbo19.evocinema.permissions;

import android.animation.Animator;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.ECBackupAndRestoreActivity;
import com.elsadex.instaxbo19.evocinema.ui.bluetooth.ECBluetoothSettingsActivity;
import com.elsadex.instaxbo19.evocinema.ui.settings.ECSettingsScreenActivity;
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.ECVideoPrintActivity;
import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.n_2;
import com.google.android.datatransport.runtime.scheduling.persistence.p_2;
import com.google.android.datatransport.runtime.scheduling.persistence.r_2;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.animation.AnimatableView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.l_2;
import com.google.common.io.e0_2;
import com.google.common.io.f0_2;
import com.google.common.io.g0_2;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.I_2;
import com.google.firebase.messaging.q_2;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Predicate;

import java.io.IOException;
import java.nio.file.attribute.FileAttribute;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

// Shared callback implementation; the selector decides which handler receives the target.
public final class SwitchingCallbackAdapter implements ActivityResultCallback, Function,
        SynchronizationGuard.CriticalSection, n_2,
        p_2, AccessibilityViewCommand,
        CanvasCompat.CanvasOperation, AccessibilityManagerCompat.TouchExplorationStateChangeListener,
        AnimatableView.Listener, f0_2, Deferred.DeferredHandler, Continuation, Predicate,
        OnCompleteListener {
    /**
     * The target is stored as Object and cast only when a callback fires. A target of the wrong
     * type for the chosen branch therefore fails with ClassCastException at that point, not at
     * construction.
     */
    public final Object target;
    /**
     * Values named in the switches are: 0–3 for activity results, 5 for apply, 6–8 for execute, 11
     * for produce, 14 for run, 16 for touch exploration, 19 for get, 21–22 for handle, 23–24 for
     * then and 25 for test. Any other value reaches the default branch of whichever method is
     * called.
     */
    public final int selector;

    /**
     * Nothing ties the selector to the target's type or to the interface the instance is used as,
     * so the caller must keep all three consistent.
     */
    public SwitchingCallbackAdapter(Object lambdaTarget, int selector) {
        this.selector = selector;
        this.target = lambdaTarget;
    }

    /**
     * Selector 5 passes the target and the argument to c_2.a. Every other selector treats the
     * target as a HashMap and the argument as a Cursor for SQLiteEventStore.t.
     */
    @Override // com.google.android.datatransport.runtime.retries.Function
    public final Object apply(Object obj) {
        int i = this.selector;
        Object obj2 = this.target;
        switch (i) {
            case 5:
                return com.google.android.datatransport.cct.c_2.a((com.google.android.datatransport.cct.c_2) obj2,
                        (com.google.android.datatransport.cct.a_2) obj);
            default:
                return SQLiteEventStore.t((HashMap) obj2, (Cursor) obj);
        }
    }

    /**
     * Selector 6 calls cleanUp on an EventStore, 7 calls loadClientMetrics on a
     * ClientHealthMetricsStore, and 8 passes an Uploader to Uploader.c. Any other selector goes to
     * WorkInitializer.a. The branch's return value becomes the critical section's result.
     */
    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        int i = this.selector;
        Object obj = this.target;
        switch (i) {
            case 6:
                return ((EventStore) obj).cleanUp();
            case 7:
                return ((ClientHealthMetricsStore) obj).loadClientMetrics();
            case 8:
                return Uploader.c((Uploader) obj);
            default:
                return WorkInitializer.a((WorkInitializer) obj);
        }
    }

    /**
     * Selector 19 passes the target to g0_2.c as an e0_2. Otherwise the target must be an
     * IOException, passed to g0_2.e. The throws clause lets an IOException from either helper
     * reach the caller.
     */
    @Override // com.google.common.io.f0_2
    public final FileAttribute get() throws IOException {
        int i = this.selector;
        Object obj = this.target;
        switch (i) {
            case 19:
                return g0_2.c((e0_2) obj);
            default:
                return g0_2.e((IOException) obj);
        }
    }

    /**
     * Selector 11 treats the target as an SQLiteDatabase for SQLiteEventStore.p. Any other
     * selector calls getWritableDatabase on the target as an r_2.
     */
    @Override
    public final Object produce() {
        int i = this.selector;
        Object obj = this.target;
        switch (i) {
            case 11:
                return SQLiteEventStore.p((SQLiteDatabase) obj);
            default:
                return ((r_2) obj).getWritableDatabase();
        }
    }

    /**
     * The received Provider goes to CrashlyticsNativeComponentDeferredProxy.b for 21 and
     * RemoteConfigDeferredProxy.a for 22, and to ProxyAnalyticsConnector.a otherwise. For 22 the
     * target must be a CrashlyticsRemoteConfigListener.
     */
    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        int i = this.selector;
        Object obj = this.target;
        switch (i) {
            case 21:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) obj, provider);
                return;
            case 22:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) obj, provider);
                return;
            default:
                ProxyAnalyticsConnector.a((ProxyAnalyticsConnector) obj, provider);
                return;
        }
    }

    /**
     * For example, an instance built with a BasePermissionManager and selector 0 passes the
     * received Map and the manager to handlePermissionsResult. Selector 1 expects a Uri, 2 and 3
     * an ActivityResult for the Bluetooth and settings screens, and any other value sends an
     * ActivityResult to ECVideoPrintActivity.handleThumbnailResult.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.selector;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                BasePermissionManager.handlePermissionsResult((BasePermissionManager) obj2, (Map) obj);
                return;
            case 1:
                ECBackupAndRestoreActivity.handleUriResult((ECBackupAndRestoreActivity) obj2, (Uri) obj);
                return;
            case 2:
                ECBluetoothSettingsActivity.handleActivityResult((ECBluetoothSettingsActivity) obj2, (ActivityResult) obj);
                return;
            case 3:
                ECSettingsScreenActivity.onExportResult((ECSettingsScreenActivity) obj2, (ActivityResult) obj);
                return;
            default:
                ECVideoPrintActivity.handleThumbnailResult((ECVideoPrintActivity) obj2, (ActivityResult) obj);
                return;
        }
    }

    /**
     * The target must be an Animator, and it is started again each time the listener reports an
     * animation end.
     */
    @Override // com.google.android.material.animation.AnimatableView.Listener
    public final void onAnimationEnd() {
        ((Animator) this.target).start();
    }

    /**
     * The target must be an Intent, which is passed with the finished Task to I_2.a.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        I_2.a((Intent) this.target, task);
    }

    /**
     * Selector 16 passes the new touch-exploration state with the SearchBar target to SearchBar.a.
     * Any other selector passes it to l_2.b.
     */
    @Override // androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean z) {
        int i = this.selector;
        Object obj = this.target;
        switch (i) {
            case 16:
                SearchBar.a((SearchBar) obj, z);
                return;
            default:
                l_2.b((l_2) obj, z);
                return;
        }
    }

    /**
     * Returns whatever BottomSheetDragHandleView.a reports, with the target cast to
     * BottomSheetDragHandleView.
     */
    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    /**
     * Selector 14 passes the Canvas with the target to MaskableFrameLayout.b. Any other selector
     * passes it to NavigationView.a.
     */
    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public final void run(Canvas canvas) {
        int i = this.selector;
        Object obj = this.target;
        switch (i) {
            case 14:
                MaskableFrameLayout.b((MaskableFrameLayout) obj, canvas);
                return;
            default:
                NavigationView.a((NavigationView) obj, canvas);
                return;
        }
    }

    /**
     * Selector 25 tests a FetchEligibleCampaignsResponse against the CampaignCacheClient target.
     * Any other selector tests a CampaignProto.ThickContent against the InAppMessageStreamManager
     * target. The boolean comes straight from the helper.
     */
    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        int i = this.selector;
        Object obj2 = this.target;
        switch (i) {
            case 25:
                return CampaignCacheClient.c((CampaignCacheClient) obj2, (FetchEligibleCampaignsResponse) obj);
            default:
                return InAppMessageStreamManager.r((InAppMessageStreamManager) obj2, (CampaignProto.ThickContent) obj);
        }
    }

    /**
     * Selector 23 passes the Task to SessionReportingCoordinator.b, and 24 passes it to Utils.b
     * with a CountDownLatch target. Anything else goes to q_2.a. The helper's return value becomes
     * the continuation's result.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        int i = this.selector;
        Object obj = this.target;
        switch (i) {
            case 23:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) obj, task);
            case 24:
                return Utils.b((CountDownLatch) obj, task);
            default:
                return q_2.a((q_2) obj, task);
        }
    }
}
