/*
 * Sets the same guidance message as ShowAlertMessageA on a builder.
 */
package com.elsadex.instaxbo19.ui

import android.app.AlertDialog
import com.elsadex.instaxbo19.R

val ShowAlertMessageB: (AlertDialog.Builder) -> Unit = { it.setMessage(R.string.guidance_dialog_message) }
