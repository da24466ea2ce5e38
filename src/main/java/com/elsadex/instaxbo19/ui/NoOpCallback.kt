/*
 * Empty no-argument lambda; invoking it has no effect at all.
 */
package com.elsadex.instaxbo19.ui

val NoOpCallback: () -> Unit = {}
