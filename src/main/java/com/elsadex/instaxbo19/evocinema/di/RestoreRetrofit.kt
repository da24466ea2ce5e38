/*
 * BINARY-retained qualifier marking the NetworkServiceRestore binding, whose client uses
 * RestoreTokenInterceptor.
 */
package com.elsadex.instaxbo19.evocinema.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.BINARY

@Qualifier
@Retention(BINARY)
annotation class RestoreRetrofit
