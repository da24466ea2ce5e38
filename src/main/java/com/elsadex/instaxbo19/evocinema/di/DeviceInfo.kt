/*
 * Runtime qualifier for the singleton Helper.getDeviceInfo String, passed to clients as the log
 * value.
 */
package com.elsadex.instaxbo19.evocinema.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Qualifier
@Retention(RUNTIME)
annotation class DeviceInfo
