/*
 * Lets the user choose between the Mini Evo and Evo Cinema app modes, either at first launch or
 * when opened from the cinema settings, which startActivity marks with a boolean extra. The chosen
 * mode lives in a Ref.ObjectRef that the two tile click listeners write and the
 * AppModeSelectedAction run by confirm reads. updateSelectionBackground keeps the check icons,
 * tile backgrounds and confirm button in step with that choice.
 */
package com.elsadex.instaxbo19.evocinema.ui.startup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.ActivityEcAppModeSelectionBinding
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity
import com.elsadex.instaxbo19.util.AppMode
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.disableWithAlpha
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.enable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import kotlin.jvm.internal.Ref
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECAppModeSelectionActivity : ECBaseActivity() {
    private lateinit var binding: ActivityEcAppModeSelectionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEcAppModeSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing intent or a missing extra both give false, so the first-launch layout is the
        // default.
        val isFromCinemaSettings = intent?.getBooleanExtra(IS_FROM_CINEMA_SETTINGS, false) ?: false
        // The shared holder lets the click lambdas and AppModeSelectedAction see the same value.
        // On first launch it starts as MINI_EVO while confirm is dimmed, and only a tile tap calls
        // enable() on confirm.
        val selectedAppMode = Ref.ObjectRef<AppMode>()
        selectedAppMode.element = AppMode.MINI_EVO
        // The close icon appears only when opened from settings, and the title switches between
        // app_mode_selection and reg_mode.
        customiseTopBar(
            layoutTopBarBinding = binding.layoutTopBar,
            iconTopBarStart = if (isFromCinemaSettings) com.elsadex.instaxbo19.R.drawable.cross_ic else null,
            textTitle = if (isFromCinemaSettings) R.string.app_mode_selection else com.elsadex.instaxbo19.R.string.reg_mode,
        )
        // From settings the cinema tile is preselected and confirm is enabled at once, so
        // confirming without a tap keeps EVO_CINEMA.
        if (isFromCinemaSettings) {
            selectedAppMode.element = AppMode.EVO_CINEMA
            updateSelectionBackground (false)
        } else {
            binding.appModeSelectionConfirmBtn.disableWithAlpha(0.5f)
        }
        binding.selectionMiniEvoIcon.setOnClickListener {
            selectedAppMode.element = AppMode.MINI_EVO
            updateSelectionBackground(true)
        }
        binding.selectionEvoCinemaIcon.setOnClickListener {
            selectedAppMode.element = AppMode.EVO_CINEMA
            updateSelectionBackground(false)
        }
        // Confirm saves the tapped mode and goes on: Bluetooth guidance for the cinema mode, the
        // BO19 screens otherwise; from settings the BO19 mode restarts from the splash screen.
        val onModeSelected = AppModeSelectedAction(selectedAppMode, this, isFromCinemaSettings)
        binding.appModeSelectionConfirmBtn.setSafeOnClickListener { view ->
            // Switching to Mini Evo from settings needs confirmation; cancelling keeps this screen
            // open.
            if (isFromCinemaSettings && selectedAppMode.element == AppMode.MINI_EVO) {
                ECDialogHelper.createAppModeSwitchDialog(this) { onModeSelected(view) }
            } else {
                onModeSelected(view)
            }
        }
        updateUiIsFromSettings(isFromCinemaSettings)
    }

    /**
     * true selects the Mini Evo tile, false the Evo Cinema tile. Both branches enable confirm, so
     * the first tap on either tile unlocks it, and the check icon and selected background move to
     * the tapped tile.
     */
    private fun updateSelectionBackground(isEvoMiniSelected: Boolean) {
        if (isEvoMiniSelected) {
            binding.appModeSelectionConfirmBtn.enable()
            binding.iconCheckMiniEvo.show()
            binding.iconCheckEvoCinema.gone()
            binding.selectionMiniEvoIcon.setBackgroundResource(R.drawable.selected_bg)
            binding.selectionEvoCinemaIcon.setBackgroundResource(R.drawable.unselected_bg)
        } else {
            binding.appModeSelectionConfirmBtn.enable()
            binding.iconCheckMiniEvo.gone()
            binding.iconCheckEvoCinema.show()
            binding.selectionMiniEvoIcon.setBackgroundResource(R.drawable.unselected_bg)
            binding.selectionEvoCinemaIcon.setBackgroundResource(R.drawable.selected_bg)
        }
    }

    /**
     * The cine text is replaced only when opened from settings; otherwise the layout's own text
     * stays.
     */
    private fun updateUiIsFromSettings(isFromCinemaSettings: Boolean) {
        if (isFromCinemaSettings) {
            binding.cine.setText(com.elsadex.instaxbo19.R.string.cine)
        }
    }

    companion object {
        private const val IS_FROM_CINEMA_SETTINGS = "IS_FROM_CINEMA_SETTINGS"

        /**
         * The default false opens the first-launch flow with confirm dimmed and no tile
         * preselected by code.
         */
        fun startActivity(context: Context, isFromCinemaSettings: Boolean = false) {
            val intent = Intent(context, ECAppModeSelectionActivity::class.java)
            intent.putExtra(IS_FROM_CINEMA_SETTINGS, isFromCinemaSettings)
            context.startActivity(intent)
        }
    }
}
