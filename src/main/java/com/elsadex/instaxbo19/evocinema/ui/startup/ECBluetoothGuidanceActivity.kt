/*
 * Shows Bluetooth pairing guidance in one of two states, not yet paired or pairing successful, and
 * the IS_BT_CONNECTED extra picks the starting state. A main-thread runnable polls
 * ECBluetoothServiceClass.Camera.isConnected once a second and switches the screen to the success
 * state once the camera connects. onDestroy removes the pending poll, and back closes the whole
 * task.
 */
package com.elsadex.instaxbo19.evocinema.ui.startup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.ActivityEcBluetoothGuidanceBinding
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECBluetoothGuidanceActivity : ECBaseActivity() {
    /**
     * The binding is inflated lazily on first use in onCreate, when layoutInflater is available.
     */
    private val binding: ActivityEcBluetoothGuidanceBinding by lazy { ActivityEcBluetoothGuidanceBinding.inflate(layoutInflater) }
    private val handler = Handler(Looper.getMainLooper())

    /**
     * While disconnected it reposts itself every 1000 ms. Once connected it redraws the success
     * state and stops, because it posts again only in the else branch.
     */
    private val checkCameraIsConnected = object : Runnable {
        override fun run() {
            if (ECBluetoothServiceClass.Camera.isConnected) {
                customiseInfo(true)
                handler.removeCallbacks(this)
            } else {
                handler.postDelayed(this, 1000)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val isBTConnected = intent.getBooleanExtra(IS_BT_CONNECTED, false)
        customiseTopBar(
            layoutTopBarBinding = binding.layoutTopBar,
            textTitle = R.string.bluetooth_connection
        )
        customiseInfo(isBTConnected)
        // The first check runs right after onCreate returns, so an already connected camera
        // switches the screen without a one-second wait. When the extra was true, this check
        // applies the success state a second time.
        handler.post(checkCameraIsConnected)
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // finishAffinity finishes this activity and the ones below it with the same
                    // affinity, so back does not return to earlier screens.
                    finishAffinity()
                }
            }
        )
    }

    /**
     * This may run twice, first with false from onCreate and then with true from the poll. The
     * success branch overwrites the text, image and button look, and clearing the drawable leaves
     * only the success background visible.
     */
    private fun customiseInfo(isBTConnected: Boolean) {
        if (isBTConnected) {
            binding.infoText.text = getString(R.string.pairing_successful)
            binding.btnBluetoothConnection.gone()
            binding.displayImage.setImageDrawable(null)
            binding.displayImage.setBackgroundResource(R.drawable.ic_ec_pairing_successful)
            binding.setLaterBtn.text = getString(R.string.ok)
            binding.setLaterBtn.setTextColor(getColor(R.color.black_100))
            binding.setLaterBtn.setBackgroundResource(R.drawable.rectangle_ec_yellow_rounded_4x)
        } else {
            // The listener is attached only in the disconnected state, because the success state
            // hides this button.
            // Asks for the Bluetooth permissions, then opens the camera pairing screen.
            binding.btnBluetoothConnection.setSafeOnClickListener(action = BluetoothPermissionRequestAction(this))
        }
        // In both states this button requests the Bluetooth permissions auto-connect needs, then
        // goes on to the walkthrough. In the success state it is labelled OK.
        binding.setLaterBtn.setSafeOnClickListener(action = { v: View ->
            requestPermissionsRequiredBluetooth { WalkThroughNavigationAction(this).invoke(v) }
        })
    }

    override fun onDestroy() {
        // Without this, the poll would keep posting itself every second after the activity is
        // gone.
        handler.removeCallbacks(checkCameraIsConnected)
        super.onDestroy()
    }

    companion object {
        /**
         * The stored key string differs from the constant's name, so senders and readers must both
         * use the constant.
         */
        const val IS_BT_CONNECTED = "isConnectionCompleted"

        /**
         * The default false opens the not-yet-paired state.
         */
        fun start(context: Context, isConnectionCompleted: Boolean = false) {
            val intent = Intent(context, ECBluetoothGuidanceActivity::class.java)
            intent.putExtra(IS_BT_CONNECTED, isConnectionCompleted)
            context.startActivity(intent)
        }
    }
}
