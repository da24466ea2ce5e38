/*
 * Builder step that sets the guidance dialog message string resource.
 */
package com.elsadex.instaxbo19.ui

import android.app.AlertDialog
import com.elsadex.instaxbo19.R

val ShowAlertMessageA: (AlertDialog.Builder) -> Unit = { it.setMessage(R.string.guidance_dialog_message) }
