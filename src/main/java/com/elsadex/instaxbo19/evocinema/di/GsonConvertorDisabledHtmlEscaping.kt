/*
 * Runtime qualifier selecting the Gson converter that writes <, > and & without escaping them.
 */
package com.elsadex.instaxbo19.evocinema.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Qualifier
@Retention(RUNTIME)
annotation class GsonConvertorDisabledHtmlEscaping
