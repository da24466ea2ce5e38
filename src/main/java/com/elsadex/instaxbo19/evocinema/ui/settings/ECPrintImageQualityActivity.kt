/*
 * Lets the user pick the print image quality mode with two radio buttons, one of which starts
 * checked according to the stored 3D LUT status. Only the close button runs
 * ECPrintImageQualityApplyAction. The back gesture just finishes, and finish then adds the
 * left-to-right exit transition.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import com.elsadex.bluetooth.util.ImageQualityMode
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.ActivityEcprintImageQualityBinding
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity
import com.elsadex.instaxbo19.util.InstaxPreferences

import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECPrintImageQualityActivity : ECBaseActivity()
{

    //region View binding

    private val binding: ActivityEcprintImageQualityBinding by lazy(ECPrintImageQualityBindingInflater(this))

    //endregion

    override fun finish() {
        super.finish()
        activityTransitionExitFromLeftToRight()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        customiseTopBar(
            binding.layoutTopBar,
            R.drawable.arrow_back,
            R.string.text_settings_print_image_quality
        )
        // Any stored value other than THREED_LUT_ON's value falls through to natural mode, so
        // exactly one button starts checked.
        if (InstaxPreferences.shared.current3DLutStatus == ImageQualityMode.THREED_LUT_ON.value)
        {
            binding.richModeRadioButton.isChecked = true
        } else
            binding.naturalModeRadioButton.isChecked = true

        addListeners()

    }



    private fun addListeners()
    {

        // Back closes the screen without running the apply action attached to the close button.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        binding.btnClose.setSafeOnClickListener(ECPrintImageQualityApplyAction(binding,this))
    }



    companion object {
        fun start(context: Context) {
            // The custom open animations pair with the exit transition that finish plays.
            context.startActivity(
                Intent(context, ECPrintImageQualityActivity::class.java),
                ActivityOptions.makeCustomAnimation(context, R.anim.activity_open_enter, R.anim.activity_open_exit).toBundle()
            )
        }
    }

}
