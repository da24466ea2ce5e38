/*
 * Runtime qualifier for the String from ServerAPIs registerAPIKey, sent as the x-api-key header.
 */
package com.elsadex.instaxbo19.evocinema.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Retention(RUNTIME)
@Qualifier
annotation class NetworkAPIKey
