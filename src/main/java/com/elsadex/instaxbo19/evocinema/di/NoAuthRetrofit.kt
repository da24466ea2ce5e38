/*
 * BINARY-retained qualifier marking the NetworkServiceNoAuth binding, whose client adds no headers
 * of its own.
 */
package com.elsadex.instaxbo19.evocinema.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.BINARY

@Qualifier
@Retention(BINARY)
annotation class NoAuthRetrofit
