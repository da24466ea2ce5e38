/*
 * BINARY-retained qualifier marking the NetworkServiceWithToken binding, which sends x-api-key and
 * log headers.
 */
package com.elsadex.instaxbo19.evocinema.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.BINARY

@Qualifier
@Retention(BINARY)
annotation class TokenRetrofit
