/*
 * Runtime qualifier for the fixed productId String sent by the backup and restore clients.
 */
package com.elsadex.instaxbo19.evocinema.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Qualifier
@Retention(RUNTIME)
annotation class ProductIdBackup
