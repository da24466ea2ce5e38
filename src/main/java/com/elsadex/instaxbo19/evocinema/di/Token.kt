/*
 * Runtime qualifier for the String read from InstaxPreferences.shared.apiToken each time it is
 * injected.
 */
package com.elsadex.instaxbo19.evocinema.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Qualifier
@Retention(RUNTIME)
annotation class Token
