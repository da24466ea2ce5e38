package com.elsadex.instaxbo19.evocinema.di.factory

import com.elsadex.instaxbo19.evocinema.utility.videoupload.VideoUploadMaster

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt EntryPoint so components outside the injection graph can retrieve
 * the Hilt-provided [VideoUploadMaster] without constructor injection.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface VideoUploadMasterEntryPoint {
    /**
     * Installed in SingletonComponent, so it is looked up from the application via
     * EntryPointAccessors.
     */
    fun videoUploadMaster(): VideoUploadMaster
}
