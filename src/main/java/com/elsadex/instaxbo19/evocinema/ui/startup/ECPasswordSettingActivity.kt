package com.elsadex.instaxbo19.evocinema.ui.startup

import com.elsadex.instaxbo19.util.extensions.ViewExtensions.enable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.disableWithAlpha
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.elsadex.instaxbo19.databinding.ActivityEcPasswordSettingsBinding
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECPasswordSettingActivity : ECBaseActivity() {

    private val binding: ActivityEcPasswordSettingsBinding by lazy(
        PasswordSettingBindingProvider(this)
    )

    /**
     * - Called when the activity is starting.
     * - This is where most initialization should go: calling setContentView(int) to inflate the activity's UI,
     * using findViewById(int) to programmatically interact with widgets in the UI, calling
     * managedQuery(android.net.Uri , String[], String, String[], String) to retrieve cursors for data being displayed, etc.
     * - You can call finish from within this function, in which case onDestroy() will be immediately called without any
     * of the rest of the activity lifecycle (onStart(), onResume(), onPause(), etc) executing.
     * - Note: Be sure to call through to onCreate( .., .., ..)
     * - Note: If the Activity (or any of its decendants) want to perform certain "on-the-fly" conversions in response to
     * a configuration change use onConfigurationChanged(newConfig)
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        customiseTopBar(binding.layoutTopBar, textTitle = 2132017499)

        // The save button starts disabled at half opacity. It becomes enabled only once the field
        // holds exactly four characters.
        binding.btnSetPassword.disableWithAlpha(0.5f)

        binding.numberEditText.addTextChangedListener( object : TextWatcher{

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // ignore.
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // ignore.
            }

            override fun afterTextChanged(s: Editable?) {
                // Enabled only at a length of exactly 4. Three or five characters disable it
                // again, and a null Editable counts as not ready.
                if(s != null && s.length == 4) {
                    binding.btnSetPassword.enable()
                }else{
                    binding.btnSetPassword.disableWithAlpha(0.5f)
                }
                // Spacing is widened only while there is text. An empty field, or a null Editable
                // treated as length 0, resets it to 0.
                if((s?.length ?: 0) > 0) {
                    binding.numberEditText.letterSpacing = 0.2f
                }else{
                    binding.numberEditText.letterSpacing = 0f
                }
            }
        })

        binding.btnSetPassword.setSafeOnClickListener(
            action = PasswordSaveAction(this)
        )

    }

    //  Functions.

    /**
     * - Saving settings.
     */
    fun savePassword() {
        // Stores the field text as it is, with no length check here. Only the button state above
        // ties a click to four characters, so other callers must check the length themselves.
        InstaxPreferences.shared.password = binding.numberEditText.text.toString()
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ECPasswordSettingActivity::class.java))
        }
    }
}
