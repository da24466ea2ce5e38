/*
 * A third setter for that same guidance dialog message resource.
 */
package com.elsadex.instaxbo19.ui

import android.app.AlertDialog
import com.elsadex.instaxbo19.R

val ShowAlertMessageC: (AlertDialog.Builder) -> Unit = { it.setMessage(R.string.guidance_dialog_message) }
