/*
 * Empty () -> Unit lambda; calling it does nothing and returns Unit.
 */
package com.elsadex.instaxbo19.ui

val NoOpCameraEventsCallback: () -> Unit = {}
