/*
 * Dagger generates the implementation of this assisted factory; its create takes the tab at call
 * time and combines it with injected dependencies to build an ECGalleryViewModel.
 */
package com.elsadex.instaxbo19.evocinema.di.factory

import com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel.ECGalleryViewModel
import com.elsadex.instaxbo19.util.ECGalleryTab

import dagger.assisted.AssistedFactory

@AssistedFactory
interface ECGalleryViewModelFactory {
    fun create(tab: ECGalleryTab): ECGalleryViewModel
}
