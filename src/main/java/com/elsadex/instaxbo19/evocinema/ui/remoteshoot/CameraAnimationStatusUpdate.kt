package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

import com.elsadex.instaxbo19.util.CameraAnimationStatus

/**
 * CameraAnimationStatusUpdate
 *
 * A wrapper for updating the camera animation status in the ViewModel.
 */
class CameraAnimationStatusUpdate(
    private val viewModel: ECRemoteShootViewModel,           // ViewModel containing animation state
    private val status: CameraAnimationStatus                // Animation status to update
) {
    suspend operator fun invoke() {
        // Each instance always writes the same status, the one given at construction.
        viewModel._cameraAnimationStatus.value = status
    }
}
