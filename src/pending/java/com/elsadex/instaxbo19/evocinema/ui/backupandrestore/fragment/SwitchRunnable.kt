package com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment

import android.widget.EditText
import com.elsadex.instaxbo19.databinding.ActivityEcThumbnailSelectionBinding
import com.elsadex.instaxbo19.databinding.ActivityEcVideoPreviewBinding
import com.elsadex.instaxbo19.databinding.EraActivityBinding
import com.elsadex.instaxbo19.evocinema.ui.components.LiveViewSwitch
import com.elsadex.instaxbo19.evocinema.ui.directprint.video.PlayerSetupAction
import com.elsadex.instaxbo19.evocinema.ui.directprint.video.ThumbnailExtractThread
import com.elsadex.instaxbo19.evocinema.ui.era.activity.ERAActivity
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail.ECGalleryDetailActivity
import com.elsadex.instaxbo19.evocinema.ui.project.credit.ECThumbnailSelectionActivity
import com.elsadex.instaxbo19.evocinema.ui.project.credit.ThumbnailFrameExtractor
import com.elsadex.instaxbo19.evocinema.ui.project.credit.ThumbnailsLoadedAction
import com.elsadex.instaxbo19.evocinema.ui.project.selection.adapters.ECVideoSelectionAdapter
import com.elsadex.instaxbo19.evocinema.ui.settings.firmware.CustomFirmwareDialog
import com.elsadex.instaxbo19.evocinema.ui.settings.firmware.FirmwareTxDataCallback
import com.elsadex.instaxbo19.evocinema.ui.startup.ECPrivacyPolicyActivity
import com.elsadex.instaxbo19.ui.MainActivity
import com.elsadex.instaxbo19.ui.config.ConnectionGuidanceActivity
import com.elsadex.instaxbo19.ui.editscreen.EditScreenActivity
import com.elsadex.instaxbo19.ui.notification.NewNotificationHandler
import com.elsadex.instaxbo19.ui.notification.NotificationFragment
import com.elsadex.instaxbo19.ui.smartprint.SmartPrintFragment
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.android.material.search.SearchBar
import com.google.android.material.sidesheet.m_2
import com.google.android.material.textfield.TextInputLayout
import com.google.common.util.concurrent.B1_2
import com.google.common.util.concurrent.ClosingFuture
import com.google.common.util.concurrent.Futures
import java.io.Closeable
import java.util.concurrent.ScheduledFuture
import kotlin.jvm.internal.Ref

/**
 * One Runnable type serves many call sites, each choosing an action by kind. The kind decides both
 * the call and the type target must have. A mismatched target throws ClassCastException when run,
 * not when constructed.
 */
class SwitchRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        // Kinds 0 through 28 are mapped explicitly. Any other value, including a negative one,
        // falls through to B1_2.a, so target must then be a B1_2.
        when (kind) {
            0 -> ECBackupQRGeneratedFragment.onSaveCompleted(target as ECBackupQRGeneratedFragment)
            1 -> LiveViewSwitch.runChangeTheToggle(target as LiveViewSwitch)
            2 -> ThumbnailExtractThread.notifyThreadComplete(target as ThumbnailExtractThread)
            3 -> PlayerSetupAction.resetPlayIcon(target as ActivityEcVideoPreviewBinding)
            4 -> ERAActivity.performVideoContainerClick(target as EraActivityBinding)
            // The cast is to a star-projected Function1, so any one-argument lambda passes it.
            5 -> ECGalleryDetailActivity.notifyPhotoFrameSaved(target as Function1<*, *>)
            6 -> ECThumbnailSelectionActivity.runDeferredResume(target as ECThumbnailSelectionActivity)
            7 -> ThumbnailFrameExtractor.runThreadComplete(target as ThumbnailFrameExtractor)
            8 -> ThumbnailsLoadedAction.resetPlayPauseIcon(target as ActivityEcThumbnailSelectionBinding)
            9 -> ECVideoSelectionAdapter.alignHolderHeight(target as ECVideoSelectionAdapter.ViewHolder)
            10 -> FirmwareTxDataCallback.dismissDialog(target as CustomFirmwareDialog)
            11 -> ECPrivacyPolicyActivity.enableAnalyticsForActivity(target as ECPrivacyPolicyActivity)
            // Here target is a Ref.BooleanRef, the holder for a captured mutable Boolean, not an
            // activity.
            12 -> MainActivity.relayAudioReceivingStarted(target as Ref.BooleanRef)
            13 -> ConnectionGuidanceActivity.returnToMain(target as ConnectionGuidanceActivity)
            14 -> EditScreenActivity.runApplyImageProperties(target as EditScreenActivity)
            15 -> NewNotificationHandler.observeFragmentData(target as NotificationFragment)
            16 -> SmartPrintFragment.showPrintCompletedDialog(target as SmartPrintFragment)
            17 -> WorkInitializer.b(target as WorkInitializer)
            18 -> CarouselLayoutManager.a(target as CarouselLayoutManager)
            19 -> DateSelector.a(target as EditText)
            // Unlike the other kinds, this one calls an instance method on target rather than a
            // static helper.
            20 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            21 -> SearchBar.b(target as SearchBar)
            22 -> m_2.a(target as m_2)
            23 -> com.google.android.material.textfield.d_2.e(target as com.google.android.material.textfield.d_2)
            24 -> com.google.android.material.textfield.l_2.a(target as com.google.android.material.textfield.l_2)
            25 -> TextInputLayout.a(target as TextInputLayout)
            26 -> com.google.common.util.concurrent.d_2.b(target as com.google.common.util.concurrent.d_2)
            // Only Closeable is required here, not a ClosingFuture.
            27 -> ClosingFuture.a(target as Closeable)
            28 -> Futures.b(target as ScheduledFuture<*>)
            else -> B1_2.a(target as B1_2)
        }
    }
}
