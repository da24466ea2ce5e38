/*
 * Dagger qualifier with BINARY retention, marking the NetworkServiceWithAuth binding that is built
 * on the shared OkHttpClient.
 */
package com.elsadex.instaxbo19.evocinema.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.BINARY

@Qualifier
@Retention(BINARY)
annotation class AuthRetrofit
