/*
 * Runtime-retained qualifier for the String from ServerAPIs registerBaseURL, kept apart from other
 * String bindings.
 */
package com.elsadex.instaxbo19.evocinema.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Retention(RUNTIME)
@Qualifier
annotation class BaseUrl
