/*
 * Shared callback whose body is empty, for a () -> Unit parameter.
 */
package com.elsadex.instaxbo19.ui

val NoOpCallbackFour: () -> Unit = {}
