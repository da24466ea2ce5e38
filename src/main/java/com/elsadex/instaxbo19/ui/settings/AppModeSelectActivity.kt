/*
 * Offers a choice between the Mini Evo and Evo Cinema modes and keeps the public selectedAppMode
 * field in step with the check icons and row backgrounds. onCreate inflates the binding, wires the
 * click listeners and draws the default selection. After that, the companion's click handlers set
 * the mode and redraw both rows. Confirm and cancel are handed to separate lambda objects, and a
 * new one is created on each click.
 */
package com.elsadex.instaxbo19.ui.settings

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.ActivityAppModeSelectBinding
import com.elsadex.instaxbo19.util.AppMode
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class AppModeSelectActivity : AppCompatActivity() {
    private lateinit var binding : ActivityAppModeSelectBinding

    /**
     * Starts as MINI_EVO, which onCreate mirrors by drawing the Mini Evo row as selected. It is
     * public so the companion handlers can write it.
     */
    var selectedAppMode : AppMode = AppMode.MINI_EVO




    private fun handleClickEvents() {
        // Each row gets a listener built with this activity and an index: 0 for Mini Evo and 1 for
        // Evo Cinema.
        binding.clMiniEvoSelection.setOnClickListener(AppModeSelectClickListener(this, 0))
        binding.clEvoCinemaSelection.setOnClickListener(AppModeSelectClickListener(this, 1))
        binding.btnAppModeSelectionConfirm.setSafeOnClickListener { AppModeConfirmLambda(this).invoke(it) }
        binding.btnAppModeSelectionCancel.setSafeOnClickListener { AppModeCloseLambda(this).invoke(it) }
    }


    /**
     * true marks Mini Evo and false marks Evo Cinema, and afterwards exactly one check icon is
     * visible and one row has the selected background. The method is private but can still be
     * called from the companion object, which may reach its class's private members.
     */
    private fun updateSelectionBackground(isEvoMiniSelected: Boolean){
        if (isEvoMiniSelected){
            binding.ivMiniEvoCheck.show()
            binding.ivEvoCinemaCheck.gone()
            binding.clMiniEvoSelection.setBackgroundResource(R.drawable.bg_app_mode_selected)
            binding.clEvoCinemaSelection.setBackgroundResource(R.drawable.bg_app_mode_unselected)
        }else{
            binding.ivMiniEvoCheck.gone()
            binding.ivEvoCinemaCheck.show()
            binding.clMiniEvoSelection.setBackgroundResource(R.drawable.bg_app_mode_unselected)
            binding.clEvoCinemaSelection.setBackgroundResource(R.drawable.bg_app_mode_selected)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAppModeSelectBinding.inflate(layoutInflater)

        setContentView(binding.root)
        binding.parentView.setBackgroundColor(Color.TRANSPARENT)

        handleClickEvents()
        updateSelectionBackground(true)
    }

    companion object {

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AppModeSelectActivity::class.java))
        }

        // Click on the Mini Evo option
        @JvmStatic
        fun onMiniEvoSelectionClick(activity: AppModeSelectActivity, view: View) {
            activity.selectedAppMode = AppMode.MINI_EVO
            activity.updateSelectionBackground(true)
        }

        // Click on the Evo Cinema option
        @JvmStatic
        fun onEvoCinemaSelectionClick(activity: AppModeSelectActivity, view: View) {
            activity.selectedAppMode = AppMode.EVO_CINEMA
            activity.updateSelectionBackground(false)
        }
    }


}
