/*
 * Runtime qualifier for the backupAndRestoreAPIKey String used by the backup and restore clients.
 */
package com.elsadex.instaxbo19.evocinema.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Retention(RUNTIME)
@Qualifier
annotation class NetworkAPIKeyBackup
