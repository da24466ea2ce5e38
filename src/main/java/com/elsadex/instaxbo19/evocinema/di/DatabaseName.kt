/*
 * Runtime-retained Dagger qualifier that tells one binding apart from others of the same type.
 */
package com.elsadex.instaxbo19.evocinema.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Qualifier
@Retention(RUNTIME)
annotation class DatabaseName
