/*
 * Do-nothing callback that can be passed wherever a () -> Unit fits.
 */
package com.elsadex.instaxbo19.ui

val NoOpReviewCallback: () -> Unit = {}
