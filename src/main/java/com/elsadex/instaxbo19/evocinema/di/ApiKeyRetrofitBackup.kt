/*
 * Compile-time Dagger qualifier, BINARY retention, tagging the NetworkServiceBackupWithApiKey
 * binding in NetworkModule.
 */
package com.elsadex.instaxbo19.evocinema.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.BINARY

@Qualifier
@Retention(BINARY)
annotation class ApiKeyRetrofitBackup
